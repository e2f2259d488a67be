// Stand-in for MVPArt (me.jessyan.art) RepositoryManager: builds repositories and Retrofit services, one per class.
package me.jessyan.art.integration;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;
import retrofit2.Retrofit;

public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final Map<Class<?>, Object> mRepositories = new HashMap<>();
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public RepositoryManager(Retrofit retrofit) {
        this.mRetrofit = retrofit;
    }

    @Override
    public synchronized <T extends IModel> T createRepository(Class<T> repository) {
        Object cached = mRepositories.get(repository);
        if (cached == null) {
            try {
                Constructor<T> constructor = repository.getDeclaredConstructor(IRepositoryManager.class);
                constructor.setAccessible(true);
                cached = constructor.newInstance(this);
            } catch (Exception e) {
                throw new RuntimeException("Unable to create repository " + repository.getName(), e);
            }
            mRepositories.put(repository, cached);
        }
        return repository.cast(cached);
    }

    @Override
    public synchronized <T> T createRetrofitService(Class<T> service) {
        Object cached = mServices.get(service);
        if (cached == null) {
            cached = mRetrofit.create(service);
            mServices.put(service, cached);
        }
        return service.cast(cached);
    }
}
