/*
 * Checks that UpperCaseInputFilter, once set on an EditText, upper-cases both text set as a whole
 * and text appended later. The digit 7 is kept unchanged, and "a" plus "b7iz" ends as "AB7IZ".
 */
package app.camera.coroutines;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.view.ContextThemeWrapper;
import android.widget.EditText;

import com.milelia.security.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpperCaseInputFilterTest {

    @Test
    public void roomCodeFieldUpperCasesWhatIsTypedOrPasted() {
        // The field's context is wrapped in the app theme so the EditText can be inflated with the
        // app's styles.
        EditText field = new EditText(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Security));
        field.setFilters(new InputFilter[] {new UpperCaseInputFilter()});

        field.setText("a");
        // The appended text goes through the filter as a separate edit, which tests the
        // pasted-text path apart from setText.
        field.getText().append("b7iz");

        assertEquals("AB7IZ", field.getText().toString());
    }
}
