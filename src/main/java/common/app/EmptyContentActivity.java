/*
 * Hosts one fragment, chosen by class name at run time. The content is a bare FrameLayout that
 * gets a fixed id. On first creation the fragment factory builds the named class and adds it to
 * that container with the intent's extras as its arguments.
 */
package common.app;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.whnm.app.R;

/**
 * An activity with no content of its own: it shows the fragment whose class name comes as
 * {@link #EXTRA_FRAGMENT}, passing it the intent's extras as arguments.
 */
public class EmptyContentActivity extends AppCompatActivity {

    public static final String EXTRA_FRAGMENT = "fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        // The fragment manager finds the container by id, and it needs the same id after
        // recreation to put restored fragments back.
        content.setId(R.id.empty_content);
        setContentView(content);
        // After a configuration change or process restore, the fragment manager re-adds the saved
        // fragment itself, so adding another here would show it twice.
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(EXTRA_FRAGMENT));
            // Every intent extra reaches the fragment, including EXTRA_FRAGMENT itself, so the
            // fragment reads its own inputs from getArguments().
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(content.getId(), fragment).commit();
        }
    }
}
