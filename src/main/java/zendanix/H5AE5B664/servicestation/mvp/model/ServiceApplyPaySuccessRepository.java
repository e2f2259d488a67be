/*
 * Model for the pay-success screen: it holds the injected repository manager and nothing else,
 * exposes no requests, and its onDestroy does nothing.
 */
package zendanix.H5AE5B664.servicestation.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ServiceApplyPaySuccessRepository implements IModel {
    private IRepositoryManager mManager;

    public ServiceApplyPaySuccessRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }
}
