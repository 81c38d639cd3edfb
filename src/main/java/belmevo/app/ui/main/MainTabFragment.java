package belmevo.app.ui.main;

import androidx.fragment.app.Fragment;

/**
 * An empty main-screen page: the placeholder of each tab until it is first shown, and the page of
 * the tabs that have none of their own.
 */
public class MainTabFragment extends Fragment {
}
