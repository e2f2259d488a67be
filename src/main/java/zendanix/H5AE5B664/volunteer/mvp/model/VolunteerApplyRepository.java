/*
 * Holds the repository manager for the volunteer apply screen but defines no requests, and its
 * onDestroy does nothing.
 */
package zendanix.H5AE5B664.volunteer.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class VolunteerApplyRepository implements IModel {
    private IRepositoryManager mManager;//用于管理网络请求层,以及数据缓存层

    public VolunteerApplyRepository(IRepositoryManager manager){
        this.mManager = manager;
    }
    @Override
    public void onDestroy() {

    }
}
