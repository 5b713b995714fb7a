// Stand-in for ActiveAndroid, which Maven Central does not serve: reads a model's rows, all of
// them or those that a where clause with ? arguments picks.
package com.activeandroid.query;

import com.activeandroid.Model;

import java.util.List;

public final class Select {

    private Class<? extends Model> type;
    private String where;
    private String[] arguments;

    public Select from(Class<? extends Model> type) {
        this.type = type;
        return this;
    }

    public Select where(String clause, Object... arguments) {
        this.where = clause;
        this.arguments = new String[arguments.length];
        for (int i = 0; i < arguments.length; i++) {
            this.arguments[i] = String.valueOf(arguments[i]);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        return (List<T>) Model.select(type, where, arguments);
    }
}
