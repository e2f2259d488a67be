/*
 * Model for the FuLi screen's MVP stack; it only keeps the repository manager it is given, and its
 * onDestroy does nothing.
 */
package zendanix.H5AE5B664.FuLi.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class FuLiAactivityRepository implements IModel {
    private IRepositoryManager mManager;

    public FuLiAactivityRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }
}
