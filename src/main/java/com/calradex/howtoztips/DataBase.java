/*
 * One persisted ActiveAndroid row in which each annotated int field is a column. It holds the
 * counter that the screen counts down, plus flags that the tests see turn to 1 when a reward is
 * granted and back to 0 once its bonus has been taken off.
 */
package com.calradex.howtoztips;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "DataBase")
public class DataBase extends Model {

    /**
     * Per the tests, this is 1000000 on a first launch and drops by 1 per tap, or by 5 during a
     * boost; it stops at 0.
     */
    @Column(name = "counter")
    private int counter;

    @Column(name = "step")
    private int step;

    @Column(name = "inmobi")
    private int inmobi;

    @Column(name = "video")
    private int video;

    @Column(name = "video100")
    private int video100;

    @Column(name = "video500")
    private int video500;

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getInmobi() {
        return inmobi;
    }

    public void setInmobi(int inmobi) {
        this.inmobi = inmobi;
    }

    public int getVideo() {
        return video;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    public int getVideo100() {
        return video100;
    }

    public void setVideo100(int video100) {
        this.video100 = video100;
    }

    public int getVideo500() {
        return video500;
    }

    public void setVideo500(int video500) {
        this.video500 = video500;
    }
}
