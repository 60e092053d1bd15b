/*
 * Exercises CacheRequestClient against the server started in AppTestBase. A successful GET or POST
 * hands the body to the callback and stores it in CacheStore, keyed by the URL for GET and by URL
 * plus body for POST. A body that is not JSON becomes a fixed Code -1 answer and is not stored. A
 * failed request calls onError with the cached text for its key, or an empty string. The last test
 * takes the same path through CategoryPresenter and compares the parsed entity with the server's
 * rows.
 */
package com.elviren.bean.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bralenor.matecommon.db.CacheStore;
import com.elviren.bean.AppTestBase;
import com.elviren.bean.callback2.DataCallback;
import com.elviren.bean.entities.TwoClassifyEntities;
import com.elviren.bean.presenter.CategoryPresenter;
import com.elviren.bean.utils.AppConstants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.State;

public class CacheRequestClientTest extends AppTestBase {
    private final Context app = RuntimeEnvironment.getApplication();
    private final CacheRequestClient client = new CacheRequestClient(app);
    private final CacheStore cache = new CacheStore(app);
    private final List<String> answers = new ArrayList<>();
    /**
     * onError adds to both lists, so answers counts every finished request while errors counts
     * only the failed ones; each test waits on the size of answers.
     */
    private final List<Throwable> errors = new ArrayList<>();
    private final DataCallback<String> callback = new DataCallback<String>() {
        @Override
        public void onSuccess(String response) {
            answers.add(response);
        }

        @Override
        public void onError(Throwable throwable, String response) {
            errors.add(throwable);
            answers.add(response);
        }
    };

    @Test
    public void getAndPostDeliverTheServersBodyAndCacheIt() {
        String url = AppConstants.apiBaseUrl + "getclass1";
        client.getCached(url, callback, false, "", false);
        waitFor(() -> answers.size() == 1);
        assertTrue(answers.get(0), answers.get(0).startsWith("{\"Code\":0") && answers.get(0).contains("\"Data\":["));
        assertEquals(answers.get(0), cache.queryJson(url));

        String body = "{\"CustPhone\":\"13900000007\",\"CustName\":\"\"}";
        client.postJsonCached(AppConstants.apiBaseUrl + "getmessage", body, callback, false, "", false);
        waitFor(() -> answers.size() == 2);
        String code;
        synchronized (server.state()) {
            // The SMS code is read under the state lock because the server thread writes it.
            code = server.state().smsCode("13900000007");
        }
        assertTrue(answers.get(1), answers.get(1).contains("\"Data\":\"" + code + "\""));
        // The POST cache key is the URL with the JSON body appended.
        assertEquals(answers.get(1), cache.queryJson(AppConstants.apiBaseUrl + "getmessage" + body));
        assertTrue(errors.isEmpty());
    }

    @Test
    public void aNonJsonBodyIsCodeMinusOneUncachedAndAFailureGetsTheCachedText() {
        String page = AppConstants.imageBaseUrl + "/webapp/cust.html";
        client.getCached(page, callback, false, "", false);
        waitFor(() -> answers.size() == 1);
        assertEquals("{\"Code\":-1,\"Msg\":\"数据错误\"}", answers.get(0));
        // An empty string from queryJson means nothing was stored under that key.
        assertEquals("", cache.queryJson(page));

        String missing = AppConstants.imageBaseUrl + "/webapp/none.html", body = "{\"p\":1}";
        // This GET fails with no cache entry and so answers an empty string; the entry for the
        // POST key is inserted only afterwards, so the POST failure is answered from it.
        client.getCached(missing, callback, false, "", false);
        waitFor(() -> answers.size() == 2);
        cache.insertJson(missing + body, "{\"Code\":0,\"Msg\":\"cached\"}");
        client.postJsonCached(missing, body, callback, false, "", false);
        waitFor(() -> answers.size() == 3);
        assertEquals(2, errors.size());
        assertEquals("", answers.get(1));
        assertEquals("{\"Code\":0,\"Msg\":\"cached\"}", answers.get(2));
    }

    @Test
    public void showCacheReplaysTheCachedObjectBeforeTheNetworkAnswer() {
        String url = AppConstants.apiBaseUrl + "getclass2/1";
        cache.insertJson(url, "{\"Code\":0,\"Msg\":\"old\"}");
        // The cached text arrives inside this call, before any looper run, which is why
        // answers.get(0) is read without waiting; the network answer follows as the second entry.
        client.getCached(url, callback, true, "", true);
        assertEquals("{\"Code\":0,\"Msg\":\"old\"}", answers.get(0));
        waitFor(() -> answers.size() == 2);
        assertTrue(answers.get(1).contains("\"CateName\""));
        assertEquals(answers.get(1), cache.queryJson(url));
    }

    @Test
    public void aPresenterDeliversTheParsedEntityToItsView() {
        List<TwoClassifyEntities> got = new ArrayList<>();
        new CategoryPresenter<TwoClassifyEntities>(app, got::add).loadData(AppConstants.apiBaseUrl + "getclass2/1");
        waitFor(() -> got.size() == 1);
        synchronized (server.state()) {
            // Expected rows are the class2 rows whose CateId is 1, the id in the getclass2/1 path.
            List<com.google.gson.JsonObject> rows = State.where(server.state().class2, "CateId", "1");
            assertEquals(rows.size(), got.get(0).getData().size());
            assertEquals(rows.get(0).get("CateName").getAsString(), got.get(0).getData().get(0).getCateName());
        }
    }
}
