/*
 * Stores the repository manager for the public farm screen and defines no requests, so onDestroy
 * releases nothing.
 */
package zendanix.H5AE5B664.subscription.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class PublicFarmRepository implements IModel {
    private IRepositoryManager mManager;

    public PublicFarmRepository(IRepositoryManager mManager){
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }
}
