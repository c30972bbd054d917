/*
 * A single test builds an inflater themed with AppTheme, constructs every generated binding either
 * through its inflate factory or by binding an explicitly inflated layout, and asserts each is
 * non-null. A broken layout shows up as an exception while the array is being built, before any
 * assertion runs.
 */
package app.ui.binding;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.melriria.opticalstore.eyeprescriptionmanager.ProvidersRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Inflates every binding layout through its binding, so a view of the wrong type or a missing id
 * fails here (bind throws) rather than on the screen.
 */
@RunWith(ProvidersRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {
    @Test
    public void everyBindingBindsItsLayout() {
        // Wrapping the application in AppTheme makes inflation resolve theme attributes from the
        // app's theme rather than the application's default.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The last three are built by inflating a named layout with no parent and passing its root
        // to bind, which checks that layout against the views the binding expects.
        Object[] bindings = {
                ItemDetailBinding.inflate(inflater), FormSpinnerBinding.inflate(inflater),
                RecyclerScreenBinding.inflate(inflater), RecyclerPanelBinding.inflate(inflater),
                RecyclerFooterBinding.inflate(inflater), WebPageBinding.inflate(inflater),
                PagerBinding.inflate(inflater), FrameBinding.inflate(inflater), PreviewBinding.inflate(inflater),
                DetailBinding.inflate(inflater), FabBinding.inflate(inflater), FabLayoutBinding.inflate(inflater),
                FabListBinding.inflate(inflater), FabFormBinding.inflate(inflater), FabPanelBinding.inflate(inflater),
                FabRecyclerBinding.inflate(inflater), ImageListBinding.inflate(inflater),
                MainContentBinding.inflate(inflater),
                ProfileFormBinding.bind(inflater.inflate(R.layout.layout_prescription_form, null)),
                RadioFormBinding.bind(inflater.inflate(R.layout.layout_customer_input_form, null)),
                PrescriptionListBinding.bind(inflater.inflate(R.layout.layout_prescription_list, null)),
        };
        // Mostly a backstop, since inflate and bind throw rather than return null when a view is
        // missing or mistyped.
        for (Object binding : bindings) {
            assertNotNull(binding);
        }
    }
}
