/*
 * Exercises the generated data-binding classes with real app layouts. item_news_msg is inflated
 * through DataBindingUtil, a NewsItem is set as its tag variable, and the test checks when the
 * values reach the TextViews: on executePendingBindings, only for dirty variables, after
 * invalidateAll, once a lifecycle owner reaches STARTED, and through an included layout's own
 * binding. A TitlebarLayout check and the failure on an unbound view complete it.
 */
package answer.king.dr.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import answer.king.dr.R;
import answer.king.dr.base.bean.RewardResult;
import answer.king.dr.base.databinding.DiaResultSuccessBinding;
import answer.king.dr.base.databinding.IncludeHeaderSuccessBindingImpl;
import answer.king.dr.common.model.TitlebarModel;
import answer.king.dr.common.view.TitlebarLayout;
import answer.king.dr.model.NewsItem;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The data-binding runtime with the app's item_news_msg row: inflating and binding through
 * DataBindingUtil and the mapper chain, pushing the bound NewsItem into the views, and when.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataBindingRuntimeTest {

    /**
     * Builds the item as parsed JSON would; type and date are spliced in unescaped, so they must
     * not contain quotes.
     */
    private static NewsItem news(String type, String date) {
        return new Gson().fromJson("{\"message_type_name\":\"" + type + "\",\"date\":\"" + date
                + "\",\"content\":\"c\",\"status\":0}", NewsItem.class);
    }

    /**
     * A null parent with attach false returns the generated binding for the detached row.
     */
    private static ItemNewsMsgBinding inflateRow() {
        return DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.item_news_msg, null, false);
    }

    @Test
    public void titleBarShowsTheTitleOfItsModelOnScreen() {
        // setup() drives the activity through create, start and resume, so the bar is laid out in
        // a live window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TitlebarLayout bar = new TitlebarLayout(activity);
        activity.setContentView(bar);
        bar.setTitlebar(new TitlebarModel("Messages"));
        // Runs anything the bar posted to the main looper before reading its text.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(bar).contains("Messages"));

        // Callers edit the same model and set it again.
        bar.getTitlebarModel().title = "Settings";
        // Editing the model field alone updates nothing; setting the model again pushes the new
        // title.
        bar.setTitlebar(bar.getTitlebarModel());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(bar).contains("Settings"));
        assertEquals("Settings", bar.getTitle());
    }

    /**
     * Collects the text of every TextView under the view, depth-first, in child order.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void changedVariableReachesTheViewsOnExecutePendingBindings() {
        ItemNewsMsgBinding binding = inflateRow();
        // The mapper resolves the layout id to its generated Impl class.
        assertTrue(binding instanceof ItemNewsMsgBindingImpl);
        // The root carries its binding, so looking it up from the view returns the same object.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));

        binding.setTag(news("System", "05-01"));
        binding.executePendingBindings();
        assertEquals("System", binding.tvTitle.getText().toString());
        assertEquals("05-01", binding.tvTime.getText().toString());

        binding.setTag(news("Reward", "05-02"));
        // Setting a variable only marks it dirty; the views change when pending bindings run.
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
        assertEquals("Reward", binding.tvTitle.getText().toString());
        assertEquals("05-02", binding.tvTime.getText().toString());
    }

    @Test
    public void onlyPendingChangesAreAppliedAndInvalidateAllReappliesAll() {
        ItemNewsMsgBinding binding = inflateRow();
        binding.setTag(news("System", "05-01"));
        binding.executePendingBindings();

        // A direct view edit does not mark the variable dirty, so executing pending bindings
        // leaves "edited" in place.
        binding.tvTitle.setText("edited");
        binding.executePendingBindings();
        assertEquals("edited", binding.tvTitle.getText().toString());

        // invalidateAll marks every variable dirty, so the next execution writes the item's title
        // back.
        binding.invalidateAll();
        binding.executePendingBindings();
        assertEquals("System", binding.tvTitle.getText().toString());
    }

    @Test
    public void rebindWaitsForTheLifecycleOwnerToStart() {
        ItemNewsMsgBinding binding = inflateRow();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new FrameLayout(activity));
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(binding.getRoot());
        // The array lets the owner lambda return a registry that can only be created once the
        // owner exists.
        LifecycleRegistry[] registry = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> registry[0];
        registry[0] = new LifecycleRegistry(owner);
        // CREATED is below STARTED, so rebinds are held back.
        registry[0].setCurrentState(Lifecycle.State.CREATED);
        binding.setLifecycleOwner(owner);

        binding.setTag(news("System", "05-01"));
        shadowOf(Looper.getMainLooper()).idle();
        // Even with the main looper drained, nothing is bound while the owner is not started.
        assertEquals("", binding.tvTitle.getText().toString());

        registry[0].setCurrentState(Lifecycle.State.STARTED);
        // Moving to STARTED runs the held rebind at once; no looper idle is needed.
        assertEquals("System", binding.tvTitle.getText().toString());
    }

    @Test
    public void includedLayoutGetsItsOwnBindingAndRebindsWithTheOuterOne() {
        DiaResultSuccessBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.dia_result_success, null, false);
        // The include gets its own generated binding, exposed as the outer binding's header field.
        assertTrue(binding.header instanceof IncludeHeaderSuccessBindingImpl);
        assertSame(binding.header, DataBindingUtil.getBinding(binding.header.getRoot()));
        // The include's root sits directly in the outer layout's root.
        assertSame(binding.getRoot(), binding.header.getRoot().getParent());

        RewardResult result = new RewardResult(1);
        result.integral = 1234;
        binding.setTag(result);
        binding.executePendingBindings();
        // Executing the outer binding also executes the included one.
        assertFalse(binding.header.hasPendingBindings());
        assertEquals(result.getIntegralDesc().toString(), binding.header.tvCoinDesc.getText().toString());
    }

    @Test(expected = IllegalArgumentException.class)
    public void bindingAViewWithoutLayoutTagFails() {
        // A plain View carries no layout tag the mapper knows, so binding it throws.
        DataBindingUtil.bind(new View(RuntimeEnvironment.getApplication()));
    }
}
