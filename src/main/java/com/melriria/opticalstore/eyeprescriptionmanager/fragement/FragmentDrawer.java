/*
 * Builds the navigation drawer's list and relays row taps to a host listener, then closes the
 * drawer. onCreate loads the label and icon arrays into static fields, and onCreateView stores the
 * context statically before the static getDrawerItems turns them into IconItem rows for
 * IconListAdapter. The host must call setUp and setDrawerCallback before any row is tapped,
 * because the click handler reads the DrawerLayout, container view and callback they set. Taps
 * reach the handler through RecyclerTouchListener, which uses a GestureDetector to tell a tap from
 * a scroll.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.fragement;

import app.model.IconItem;
import app.ui.IconListAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentDrawer extends Fragment {

    /**
     * These three fields are static so that getDrawerItems can read them without an instance. They
     * hold whatever the most recently created FragmentDrawer loaded, and they stay null until
     * onCreate and onCreateView have run.
     */
    private static String[] titles;
    private static TypedArray icons;
    private static Context appContext;
    private SharedPreferences prefs;
    private RecyclerView recyclerView;
    private ActionBarDrawerToggle drawerToggle;
    private DrawerLayout drawerLayout;
    private IconListAdapter adapter;
    private View containerView;
    private DrawerItemSelectListener drawerCallback;

    /**
     * Returns one IconItem per label, in order, each given its label text and the whole icons
     * array. It needs titles, icons and appContext to be set, so calling it before onCreate and
     * onCreateView throws a NullPointerException. When the purchase flag is set, a row's position
     * no longer matches its label index for any label after the tenth.
     */
    public static List getDrawerItems() {
        List data = new ArrayList<>();

        for (int i = 0; i < titles.length; i++) {
            // The tenth entry is hidden once the in-app purchase is done
            if (i == 9 && AppUtils.getPreferences(appContext).getBoolean("pref_is_in_app_purchase", false)) continue;

            IconItem item = new IconItem();
            item.setTitle(titles[i]);
            item.setIcon(icons);
            data.add(item);
        }
        return data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The label and icon arrays are loaded here, before onCreateView calls getDrawerItems.
        titles = getActivity().getResources().getStringArray(R.array.nav_drawer_labels);
        icons = getActivity().getResources().obtainTypedArray(R.array.nav_drawer_icons);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        // This is set before getDrawerItems below, which reads the purchase flag through this
        // context.
        appContext = getContext();

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        recyclerView = layout.findViewById(R.id.drawerList);
        adapter = new IconListAdapter(getActivity(), getDrawerItems());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // A click reports the row position to the host and then closes the drawer. drawerCallback,
        // drawerLayout and containerView come from setDrawerCallback and setUp, so a tap before
        // those calls throws a NullPointerException. Long presses do nothing.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                drawerCallback.onDrawerItemSelected(view, position);
                drawerLayout.closeDrawer(containerView);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));

        return layout;
    }

    public void setDrawerCallback(DrawerItemSelectListener drawerCallback) {
        this.drawerCallback = drawerCallback;
    }

    /**
     * fragmentId is the id of the activity view that holds this fragment; closeDrawer later uses
     * that view. getActivity must return non-null, so this runs only after the fragment is
     * attached.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {
        containerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;
        drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Redraws the options menu so it can differ between the open and closed drawer.
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Fades the toolbar as the drawer slides. slideOffset runs from 0 (closed) to 1
                // (open), so alpha goes from 1 down to 0.5; an offset of 0.4 gives 0.8.
                toolbar.setAlpha(1 - slideOffset / 2);
            }
        };

        this.drawerLayout.setDrawerListener(drawerToggle);
        // syncState is posted so it runs after the pending layout pass, once the drawer's restored
        // open or closed state is known, which keeps the toolbar indicator in step.
        this.drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });
    }

    public interface DrawerItemSelectListener {
        void onDrawerItemSelected(View view, int position);
    }

    public interface RecyclerClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * Because onSingleTapUp returns true, the detector's onTouchEvent reports true on the up
         * event of a tap and false for moves and scrolls.
         */
        private final GestureDetector gestureDetector;
        private final RecyclerClickListener listener;

        public RecyclerTouchListener(final Context context, final RecyclerView recyclerView, final RecyclerClickListener listener) {
            this.listener = listener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // A long press goes to onItemLongClick for the row under the finger; a press
                    // between rows is ignored.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());

                    if (child != null && listener != null) {
                        listener.onItemLongClick(child, recyclerView.getChildPosition(child));
                    }

                }
            });
        }

        /**
         * Only events over a row reach the detector, because of the short-circuit, and onItemClick
         * fires when a tap completes there. Returning false never takes the gesture away, so the
         * RecyclerView still scrolls and the row still receives the touch.
         */
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());

            if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
                listener.onItemClick(child, rv.getChildPosition(child));
            }

            return false;
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }
    }
}
