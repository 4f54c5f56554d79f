/*
 * Table and column names for stored favourite jokes; _ID comes from BaseColumns.
 */
package com.welrelor.apps.jokes.es.dataprovider;

import android.provider.BaseColumns;

public interface Constants extends BaseColumns {
    public String JOKE = "jokeText";
    public String TABLE_NAME = "favJokes";
}
