package org.litepal.crud;

import org.litepal.crud.async.SaveExecutor;

/**
 * Stand-in for LitePal 2.0's LitePalSupport (org.litepal, not served): the base of the model
 * classes; an instance saves, updates and deletes its own row (see ModelStore for the tables).
 */
public class LitePalSupport {

    /** The id of the model's row, 0 while it is not saved. Transient: not part of Gson or Parcel data. */
    transient long baseObjId;

    /** Inserts the model as a new row, or updates its row when it is already saved. */
    public boolean save() {
        return ModelStore.save(this);
    }

    /** Deletes the model's row; 0 when it was not saved. */
    public int delete() {
        return ModelStore.delete(this);
    }

    /**
     * conditions[0] is a where clause, the rest its values: the rows it finds get this model's
     * values; when there is none, the model is saved as a new row.
     */
    public boolean saveOrUpdate(String... conditions) {
        return ModelStore.saveOrUpdate(this, conditions);
    }

    public SaveExecutor saveOrUpdateAsync(String... conditions) {
        return new SaveExecutor(() -> saveOrUpdate(conditions));
    }
}
