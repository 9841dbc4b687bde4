package cn.garnetro.rongxie.rx99dai.net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import rx.Subscription;

/** The app's event bus: screens hear only the codes they subscribe to (e.g. pay results, code 420). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the event bus needs no app; RxApplication is not in the build yet
public class RxBusTest {

    @Test
    public void codedEventsReachOnlyTheirSubscribers() {
        List<String> paid = new ArrayList<>();
        // The subscription filters by code and by type, so the 421 event must not reach this list.
        Subscription s = RxBus.getInstance().toObservableWithCode(420, String.class).subscribe(paid::add);
        RxBus.getInstance().postWithCode(421, "other");
        RxBus.getInstance().postWithCode(420, "ok");
        // Delivery is synchronous here, so the list can be checked straight after posting. After
        // unsubscribe, the late 420 event is not delivered.
        s.unsubscribe();
        RxBus.getInstance().postWithCode(420, "late");
        assertEquals(1, paid.size());
        assertEquals("ok", paid.get(0));
    }
}
