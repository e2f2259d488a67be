/*
 * Holds the repository manager for the modify subscription address screen but defines no requests,
 * so onDestroy has nothing to release.
 */
package zendanix.H5AE5B664.subscription.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ModifySubscriptionAddressRepository implements IModel {
    private IRepositoryManager mManager;

    public ModifySubscriptionAddressRepository(IRepositoryManager mManager){
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }
}
