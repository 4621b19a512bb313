package app.di;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.milelia.security.R;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * A Hilt activity with a navigation host: the app's navigation graph given, started at the given
 * destination, or else a graph of the one fragment class given.
 */
public class NavHostTestActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public static Class<? extends Fragment> start;
    public static int graph;
    public static int startDestination;
    private final ActivityComponentManager componentManager = new ActivityComponentManager(this);
    public NavHostFragment host;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_Security);
        super.onCreate(savedInstanceState);
        componentManager.getSavedStateHandleHolder().setExtras(getDefaultViewModelCreationExtras());
        host = new NavHostFragment();
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        NavController controller = host.getNavController();
        if (NavHostTestActivity.graph != 0) {
            NavGraph appGraph = controller.getNavInflater().inflate(NavHostTestActivity.graph);
            appGraph.setStartDestination(startDestination);
            controller.setGraph(appGraph, null);
            return;
        }
        NavGraph graph = new NavGraph(controller.getNavigatorProvider().getNavigator(NavGraphNavigator.class));
        FragmentNavigator.Destination destination =
                new FragmentNavigator.Destination(controller.getNavigatorProvider().getNavigator(FragmentNavigator.class));
        destination.setId(1);
        destination.setClassName(start.getName());
        graph.addDestination(destination);
        graph.setStartDestination(1);
        controller.setGraph(graph, null);
    }

    public Fragment current() {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Override
    public ActivityComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
