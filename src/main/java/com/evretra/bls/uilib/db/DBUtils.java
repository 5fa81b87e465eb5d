package com.evretra.bls.uilib.db;

import org.xutils.DbManager;
import org.xutils.common.util.KeyValue;
import org.xutils.db.Selector;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Table access over the xUtils database: a Builder names the table class and the where / order /
 * limit parts, build() gives the DBUtils that runs the query. Failures are printed and give an
 * empty result, so a broken cache never stops the caller.
 */
public class DBUtils<T> {

    private static DbManager commonDb;

    private final Class<T> clazz;
    private final WhereBuilder where;
    private final String orderBy;
    private final boolean desc;
    private final int limit;

    private DBUtils(Builder<T> builder) {
        this.clazz = builder.clazz;
        this.where = builder.buildWhere();
        this.orderBy = builder.orderBy;
        this.desc = builder.desc;
        this.limit = builder.limit;
    }

    /**
     * The shared database file; a schema version change drops the cached tables.
     */
    static synchronized DbManager getDb() throws DbException {
        if (commonDb == null) {
            DbManager.DaoConfig config = new DbManager.DaoConfig()
                    .setDbName(DbConfig.getDbName(true))
                    .setDbVersion(DbConfig.VERSION_COMMON)
                    .setAllowTransaction(true)
                    .setDbOpenListener(db -> db.getDatabase().enableWriteAheadLogging())
                    .setDbUpgradeListener((db, oldVersion, newVersion) -> {
                        try {
                            db.dropDb();
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    });
            commonDb = x.getDb(config);
        }
        return commonDb;
    }

    /**
     * Inserts the row, or replaces the row with the same id.
     */
    public void update(T bean) {
        if (bean == null) {
            return;
        }
        try {
            getDb().saveOrUpdate(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts or replaces each row of the list.
     */
    public void update(List<T> beans) {
        if (beans == null || beans.isEmpty()) {
            return;
        }
        try {
            getDb().saveOrUpdate(beans);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the given columns to the given values on the rows matching the where parts
     * (columns[i] takes values[i]).
     */
    public void update(String[] columns, Object[] values) {
        if (columns == null || values == null) {
            return;
        }
        KeyValue[] pairs = new KeyValue[Math.min(columns.length, values.length)];
        for (int i = 0; i < pairs.length; i++) {
            pairs[i] = new KeyValue(columns[i], values[i]);
        }
        try {
            getDb().update(clazz, where, pairs);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts the row.
     */
    public void add(T bean) {
        if (bean == null) {
            return;
        }
        try {
            getDb().save(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the rows matching the where parts, or every row when there are none.
     */
    public void delete() {
        try {
            if (where == null) {
                getDb().delete(clazz);
            } else {
                getDb().delete(clazz, where);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the given row, or every row of the given list, matched by id.
     */
    public void delete(Object entity) {
        try {
            getDb().delete(entity);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    public <E> List<E> search() {
        try {
            List<T> list = selector().findAll();
            return list == null ? new ArrayList<>() : (List<E>) list;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public T searchFirst() {
        try {
            return selector().findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    private Selector<T> selector() throws DbException {
        Selector<T> selector = getDb().selector(clazz);
        if (where != null) {
            selector.where(where);
        }
        if (orderBy != null) {
            selector.orderBy(orderBy, desc);
        }
        if (limit > 0) {
            selector.limit(limit);
        }
        return selector;
    }

    /**
     * Each where / and / orderBy / limit call gives a new Builder, so a kept Builder can be reused
     * for other queries without its conditions piling up.
     */
    public static class Builder<T> {
        private final Class<T> clazz;
        private final List<Object[]> conditions;
        private String orderBy;
        private boolean desc;
        private int limit;

        public Builder(Class<T> clazz) {
            this.clazz = clazz;
            this.conditions = Collections.emptyList();
        }

        /**
         * Form used by the Kotlin DAOs, which pass a second flag (always false there); every
         * table lives in the one shared database file, so the flag does not change the file.
         */
        public Builder(Class<T> clazz, boolean flag) {
            this(clazz);
        }

        private Builder(Builder<T> from, Object[] condition) {
            this.clazz = from.clazz;
            this.conditions = new ArrayList<>(from.conditions);
            if (condition != null) {
                this.conditions.add(condition);
            }
            this.orderBy = from.orderBy;
            this.desc = from.desc;
            this.limit = from.limit;
        }

        public Builder<T> where(String column, String op, Object value) {
            return new Builder<>(this, new Object[]{column, op, value});
        }

        public Builder<T> and(String column, String op, Object value) {
            return new Builder<>(this, new Object[]{column, op, value});
        }

        public Builder<T> orderBy(String column, boolean desc) {
            Builder<T> copy = new Builder<>(this, null);
            copy.orderBy = column;
            copy.desc = desc;
            return copy;
        }

        public Builder<T> limit(int limit) {
            Builder<T> copy = new Builder<>(this, null);
            copy.limit = limit;
            return copy;
        }

        WhereBuilder buildWhere() {
            WhereBuilder wb = null;
            for (Object[] c : conditions) {
                if (wb == null) {
                    wb = WhereBuilder.b((String) c[0], (String) c[1], c[2]);
                } else {
                    wb.and((String) c[0], (String) c[1], c[2]);
                }
            }
            return wb;
        }

        public DBUtils<T> build() {
            return new DBUtils<>(this);
        }
    }
}
