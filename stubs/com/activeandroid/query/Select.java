// Stand-in for ActiveAndroid (not served by any registry here): selects a model's rows.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {

    private Class<? extends Model> type;

    /**
     * Returns this Select; in ActiveAndroid, from gives a From query that holds executeSingle.
     */
    public Select from(Class<? extends Model> table) {
        type = table;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends Model> T executeSingle() {
        return (T) Model.loadFirst(type);
    }
}
