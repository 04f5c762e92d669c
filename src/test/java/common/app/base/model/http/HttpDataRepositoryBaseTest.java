/*
 * Tests HttpDataRepositoryBase.toRequestApi against the test backend, one test per way a request
 * can end: a parsed success, a server refusal and a failed connection. Outcome keeps what its
 * callback received and sets done, and each test waits on done before it asserts. Only one of the
 * three outcome fields is expected to be set per request.
 */
package common.app.base.model.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.app.testing.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import common.app.base.fragment.mall.model.NavBean;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.base.model.http.config.HttpMethods;
import common.app.model.net.okhttps.Common;

@RunWith(RobolectricTestRunner.class)
public class HttpDataRepositoryBaseTest extends BackendTest {

    /** What reached the callback. */
    static class Outcome<T> extends ApiNetResponse<T> {
        T success;
        String refusal;
        Throwable error;
        boolean done;

        Outcome() {
            super(null);
        }

        @Override
        public void onSuccess(T data) {
            success = data;
            done = true;
        }

        @Override
        public void onFaile(String msgcode, T data, Throwable ex) {
            refusal = msgcode;
            done = true;
        }

        @Override
        public void onError(Throwable ex) {
            error = ex;
            done = true;
        }
    }

    @Test
    public void successIsParsedIntoTheCallbacksType() {
        Map<String, String> params = new TreeMap<>();
        params.put("type", "mobile_tbk_index");
        params.put("limit", "2");
        // The empty anonymous subclass records List<NavBean> as its generic superclass at run
        // time, which a plain instance would lose to erasure.
        Outcome<List<NavBean>> outcome = new Outcome<List<NavBean>>() {
        };
        new HttpDataRepositoryBase().toRequestApi(Common.NAV_LIST, params, outcome);
        waitFor(() -> outcome.done);

        assertEquals(2, outcome.success.size());
        assertEquals("女装", outcome.success.get(0).getName());
        assertEquals("cid=16", outcome.success.get(0).getLink_objid());
    }

    @Test
    public void refusalGivesTheServersInfo() {
        Outcome<Object> outcome = new Outcome<Object>() {
        };
        // An unknown path is refused by the server, and the refusal message naming the path
        // arrives as msgcode in onFaile.
        new HttpDataRepositoryBase().toRequestApi("no/such/Path", new TreeMap<>(), outcome);
        waitFor(() -> outcome.done);

        assertNull(outcome.success);
        assertEquals("没有这个接口: no/such/Path", outcome.refusal);
    }

    @Test
    public void deadServerIsAnError() {
        // Stopping the backend makes the request fail to connect, which must reach onError, not
        // onFaile.
        backend.stop();
        Outcome<Object> outcome = new Outcome<Object>() {
        };
        new HttpDataRepositoryBase().toRequestApi(Common.NAV_LIST, new TreeMap<>(), outcome);
        waitFor(() -> outcome.done);

        assertNotNull(outcome.error);
        assertNull(outcome.refusal);
    }
}
