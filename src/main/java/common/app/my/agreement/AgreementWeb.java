/*
 * Holds back the inherited initData until the server answers. The agreement type from the intent
 * is posted, and the returned content goes into the intent's "html" extra. The title is filled
 * only when the caller gave none, and then the parent's initData runs. A failure or an error only
 * shows a toast, so in that case the parent's initData never runs.
 */
package common.app.my.agreement;

import java.util.HashMap;
import java.util.Map;

import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.my.WebHor;

/**
 * The agreement that the extra "type" names ("register", "private"), fetched from the server and
 * shown as the page's html by the web screen.
 */
public class AgreementWeb extends WebHor {

    public static final String API_AGREEMENT = "basic/article/Agreement";

    public static class Agreement {
        public String title;
        public String content;
    }

    @Override
    public void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("type", getIntent().getStringExtra("type"));
        new HttpDataRepositoryBase().toRequestApi(API_AGREEMENT, params, new ApiNetResponse<Agreement>(null) {
            @Override
            public void onSuccess(Agreement agreement) {
                // The answer can arrive after the user has left the screen; returning here keeps a
                // closing screen from loading the page.
                if (isFinishing()) {
                    return;
                }
                getIntent().putExtra("html", agreement.content);
                if (getIntent().getStringExtra("title") == null) {
                    getIntent().putExtra("title", agreement.title);
                }
                AgreementWeb.super.initData();
            }

            @Override
            public void onFaile(String info, Agreement body, Throwable ex) {
                showToast(info);
            }

            @Override
            public void onError(Throwable ex) {
                showToast(ex.getMessage());
            }
        });
    }
}
