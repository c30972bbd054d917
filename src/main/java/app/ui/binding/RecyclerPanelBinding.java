/*
 * Binds a layout that holds a RecyclerView and a toolbar include under a CoordinatorLayout root.
 * An instance comes either from an existing view through bind or by inflating
 * R.layout.activity_currency_selection first. Both paths end in bind, which throws if either view
 * is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class RecyclerPanelBinding {
	
	private final CoordinatorLayout rootView;
	
	public final RecyclerView recyclerView;
	
	public final IncludedLayoutBinding includedBinding;
	
	private RecyclerPanelBinding(CoordinatorLayout root, RecyclerView recyclerView, IncludedLayoutBinding includedBinding) {
		this.rootView = root;
		this.recyclerView = recyclerView;
		this.includedBinding = includedBinding;
	}
	
	/**
	 * Two lookups, recycler_view then toolbar_layout. If recycler_view is absent, the toolbar is
	 * never looked up and the message names recycler_view.
	 */
	public static RecyclerPanelBinding bind(View rootView) {
		// id keeps the last looked-up view id, so the error names the first missing view
		int id;
		missingId: {
			id = R.id.recycler_view;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView != null) {
				id = R.id.toolbar_layout;
				View includedView = ViewBindings.findChildViewById(rootView, id);
				if (includedView != null) {
					IncludedLayoutBinding includedBinding = IncludedLayoutBinding.bind(includedView);
					return new RecyclerPanelBinding((CoordinatorLayout) rootView, recyclerView, includedBinding);
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}
	
	public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the inflated view gets no layout parameters from a parent and is not
		// attached anywhere.
		return inflate(inflater, null, false);
	}
	
	public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is always false, so the inflater uses parent only to build layout
		// parameters. Attaching is done by hand on the next line, which needs a non-null parent
		// when attachToParent is true.
		View view = inflater.inflate(R.layout.activity_currency_selection, parent, false);
		if (attachToParent) { parent.addView(view); }
		return bind(view);
	}
	
	public CoordinatorLayout getRoot() { return rootView; }
}
