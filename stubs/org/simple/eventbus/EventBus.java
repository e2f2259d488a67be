// Stand-in for AndroidEventBus (org.simple.eventbus) EventBus: delivers tagged events to @Subscriber methods.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EventBus {
    public static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> mSubscriptions = new ArrayList<>();
    private final ExecutorService mAsync = Executors.newCachedThreadPool();
    private Handler mMainHandler;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Records every @Subscriber method of the object's class and its superclasses, private ones too. */
    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (mSubscriptions) {
            for (Subscription s : mSubscriptions) {
                if (s.target == subscriber) {
                    return;
                }
            }
            for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                String name = c.getName();
                if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")) {
                    break;
                }
                for (Method m : c.getDeclaredMethods()) {
                    Subscriber annotation = m.getAnnotation(Subscriber.class);
                    if (annotation == null || m.getParameterTypes().length != 1) {
                        continue;
                    }
                    m.setAccessible(true);
                    mSubscriptions.add(new Subscription(subscriber, m, annotation.tag(), annotation.mode()));
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        synchronized (mSubscriptions) {
            for (int i = mSubscriptions.size() - 1; i >= 0; i--) {
                if (mSubscriptions.get(i).target == subscriber) {
                    mSubscriptions.remove(i);
                }
            }
        }
    }

    /** Calls each registered method whose tag equals this tag and whose parameter accepts the event. */
    public void post(final Object event, String tag) {
        if (event == null) {
            return;
        }
        List<Subscription> matches = new ArrayList<>();
        synchronized (mSubscriptions) {
            for (Subscription s : mSubscriptions) {
                if (s.tag.equals(tag) && wrap(s.method.getParameterTypes()[0]).isAssignableFrom(event.getClass())) {
                    matches.add(s);
                }
            }
        }
        for (final Subscription s : matches) {
            Runnable call = new Runnable() {
                @Override
                public void run() {
                    s.invoke(event);
                }
            };
            switch (s.mode) {
                case POST:
                    call.run();
                    break;
                case ASYNC:
                    mAsync.execute(call);
                    break;
                // When post is called on the main thread, a MAIN subscriber runs at once, before
                // post returns; AndroidEventBus instead always posts MAIN deliveries to a
                // main-looper Handler, so they run later even from the main thread.
                case MAIN:
                default:
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        call.run();
                    } else {
                        mainHandler().post(call);
                    }
                    break;
            }
        }
    }

    private synchronized Handler mainHandler() {
        if (mMainHandler == null) {
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        return mMainHandler;
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }

    private final class Subscription {
        final Object target;
        final Method method;
        final String tag;
        final ThreadMode mode;

        Subscription(Object target, Method method, String tag, ThreadMode mode) {
            this.target = target;
            this.method = method;
            this.tag = tag;
            this.mode = mode;
        }

        void invoke(Object event) {
            // A subscriber unregistered between post and a deferred delivery gets nothing.
            synchronized (mSubscriptions) {
                if (!mSubscriptions.contains(this)) {
                    return;
                }
            }
            // An exception from a subscriber method is rethrown here to the poster, or to the
            // executor or main thread that runs the delivery; AndroidEventBus's default handler
            // catches such failures and prints their stack traces instead.
            try {
                method.invoke(target, event);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException(cause);
            }
        }
    }
}
