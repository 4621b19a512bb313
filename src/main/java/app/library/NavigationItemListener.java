/*
 * Selects a bottom bar item by navigating the NavController to the destination with the item's id.
 * Only kind 4 acts; every other kind reports the item as not selected.
 */
package app.library;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;

import com.google.android.material.navigation.NavigationBarView;

/**
 * A bottom-navigation item listener told apart by kind. Kind 4 (the main screen's bar) goes to the
 * destination whose id is the item's id, the way NavigationUI does: one copy of each top-level
 * destination, the back stack popped to the graph's start, the state of each tab saved and restored.
 */
public final class NavigationItemListener implements NavigationBarView.OnItemSelectedListener {
    public final Object owner;
    public final int kind;
    public final NavController navController;

    public NavigationItemListener(Object owner, int kind, NavController navController) {
        this.owner = owner;
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (kind != 4) {
            return false;
        }
        NavDestination current = navController.getCurrentDestination();
        // Reselecting the destination already shown keeps it selected without navigating again.
        if (current != null && current.getId() == item.getItemId()) {
            return true;
        }
        NavOptions.Builder options = new NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true);
        NavGraph graph = navController.getGraph();
        // Pops back to the graph's start, keeping the start itself. It saves the popped tab's
        // state so that setRestoreState can bring it back.
        options.setPopUpTo(graph.getStartDestinationId(), false, true);
        try {
            navController.navigate(item.getItemId(), null, options.build());
            return true;
        } catch (IllegalArgumentException notInGraph) {
            return false;
        }
    }
}
