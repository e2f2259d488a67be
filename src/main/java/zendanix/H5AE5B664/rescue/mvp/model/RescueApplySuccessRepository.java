/*
 * Model for the application-success screen; it keeps the repository manager but issues no requests
 * and does nothing on teardown.
 */
package zendanix.H5AE5B664.rescue.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 类描述:救助申请成功Model层
 */
public class RescueApplySuccessRepository implements IModel {
    private IRepositoryManager mManager;

    public RescueApplySuccessRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {
    }
}
