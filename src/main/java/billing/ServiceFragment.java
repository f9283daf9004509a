package billing;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * A list of the operators (OperatorInfo) of one service; picking one is handled by
 * ItemClickListener kind 15, which opens OSerDynamicDetail for it.
 */
public class ServiceFragment extends Fragment {
    /**
     * TabFragment replaces this list rather than clearing it, and keeps its positions equal to the
     * shown rows.
     */
    public ArrayList operators = new ArrayList();
}
