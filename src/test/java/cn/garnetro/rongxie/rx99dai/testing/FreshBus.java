package cn.garnetro.rongxie.rx99dai.testing;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

import rx.schedulers.Schedulers;

import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;

/**
 * Each test starts the app as a new process would, with an event bus and Rx schedulers of its own.
 * Robolectric makes a new Application for each test but never destroys the screens an earlier test
 * left open: the app's static bus would keep their subscriptions, which would answer this test's
 * events (a sign-in) with requests of their own, and their timers would go on ticking on the shared
 * schedulers. Robolectric runs this before each test's Application.
 */
public class FreshBus implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            // Fails at setup if the field is renamed, so state can never silently leak between
            // tests.
            Field instance = RxBus.class.getDeclaredField("instance");
            instance.setAccessible(true);
            // Clears the static singleton, so this test does not post to the bus the old screens
            // are still subscribed to.
            instance.set(null, null);
            // Shuts down Rx's shared schedulers and makes new ones, which stops timers left
            // running by earlier screens.
            Schedulers.reset();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
