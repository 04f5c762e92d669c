/*
 * Robolectric tests of several app parts: the replaying LiveData types, the crash handler,
 * presenter registration and a fragment factory. The LiveData test observes each type with a fresh
 * Screen and posts values. It then attaches a second Screen to see what a late observer is
 * replayed.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.shop.app.taobaoke.model.ResponseModel;
import com.shop.app.taobaoke.viewmodel.LiveBusData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.CrashHandler;
import app.livedata.LiveEvent;
import app.livedata.SingleLiveData;
import app.presenter.MvpPresenter;
import app.presenter.MvpView;
import app.presenter.ViewPresenter;
import app.wallet.EventLiveData;
import common.app.base.model.EventData;

@RunWith(RobolectricTestRunner.class)
public class AppPartsTest {

    /** A screen that observes while it is created and then comes to the front, as screens do. */
    static class Screen implements LifecycleOwner {
        /**
         * Screens start CREATED, where LiveData treats observers as inactive; resume makes them
         * active and lets pending or replayed values arrive.
         */
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        Screen() {
            registry.setCurrentState(Lifecycle.State.CREATED);
        }

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }

        void resume() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }
    }

    @Test
    public void tagReplayingLiveDataDeliverNewValuesAndReplayTagsToNewObservers() {
        EventLiveData<EventData> events = new EventLiveData<>();
        List<String> first = new ArrayList<>();
        Screen screen = new Screen();
        events.observe(screen, e -> first.add(e.tag));
        screen.resume();
        events.postSuccess(new EventData<>("wallet", 1, null));
        events.postSuccess(new EventData<>("userinfo", 1, null));
        events.postError(new EventData<>("orderinfo", "refused"));
        // All three posts reach the active observer, the error included.
        assertEquals(List.of("wallet", "userinfo", "orderinfo"), first);
        List<String> late = new ArrayList<>();
        Screen lateScreen = new Screen();
        events.observe(lateScreen, e -> late.add(e.tag));
        lateScreen.resume();
        // The late observer gets one value per success tag and not the error; their order is left
        // open.
        assertEquals(2, late.size());
        assertTrue(late.containsAll(List.of("wallet", "userinfo")));

        LiveBusData<ResponseModel> bus = new LiveBusData<>();
        List<Object> got = new ArrayList<>();
        Screen busScreen = new Screen();
        bus.observe(busScreen, r -> got.add(r.data));
        busScreen.resume();
        bus.postData(new ResponseModel("API_NOTICE", "n1"));
        bus.postData(new ResponseModel("API_NOTICE", "n2"));
        assertEquals(List.of("n1", "n2"), got);
        List<Object> replay = new ArrayList<>();
        Screen lateBusScreen = new Screen();
        bus.observe(lateBusScreen, r -> replay.add(r.data));
        lateBusScreen.resume();
        // The bus replays only its latest value to a new observer.
        assertEquals(List.of("n2"), replay);

        SingleLiveData<LiveEvent> single = new SingleLiveData<>();
        List<LiveEvent> once = new ArrayList<>();
        Screen singleScreen = new Screen();
        single.observe(singleScreen, once::add);
        singleScreen.resume();
        LiveEvent event = new LiveEvent() {
        };
        single.setPendingValue(event);
        // A pending value reaches the observer once, and a plain setValue still reaches it
        // afterwards.
        assertEquals(List.of(event), once);
        LiveEvent plain = new LiveEvent() {
        };
        single.setValue(plain);
        assertEquals(List.of(event, plain), once);
    }

    @Test
    public void appStartInstallsTheCrashHandlerWhichSavesTheReport() {
        Application app = RuntimeEnvironment.getApplication();
        // The handler must already be installed once the test's application has started.
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        CrashHandler.getInstance().reportCrash(new IllegalStateException("boom"));
        File[] reports = new File(app.getFilesDir(), "crash").listFiles();
        // One crash gives exactly one non-empty report under the files crash folder.
        assertEquals(1, reports.length);
        assertTrue(reports[0].length() > 0);
    }

    @Test
    public void presenterRegistersOnItsView() {
        MvpPresenter[] registered = new MvpPresenter[1];
        // The view records the presenter that registers with it; the presenter's constructor must
        // register itself.
        MvpView view = presenter -> registered[0] = presenter;
        ViewPresenter presenter = new ViewPresenter(view);
        assertSame(presenter, registered[0]);
    }

    @Test
    public void financeRecordFragmentIsBuiltAsItself() {
        // newInstance must return the fragment class itself.
        assertTrue(app.finance.FinanceRecordFragment.newInstance("records") instanceof app.finance.FinanceRecordFragment);
    }
}
