/*
 * Holds the repository manager for its screen but issues no requests, and onDestroy has nothing to
 * release.
 */
package zendanix.H5AE5B664.mine.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class RechargeRecodeListRepository implements IModel {

    private IRepositoryManager mManager;

    public RechargeRecodeListRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }
}
