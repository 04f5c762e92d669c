package common.app.my.agreement;

import com.app.my.MePageActivity;
import com.whnm.app.R;

/**
 * An agreement (me menu): extras type ("register" or "private") and title.
 */
public class AgreementWeb extends MePageActivity {

    @Override
    public String pageTitle() {
        return getIntent().getStringExtra("title");
    }
}
