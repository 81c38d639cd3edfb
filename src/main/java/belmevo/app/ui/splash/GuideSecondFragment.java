/*
 * Shows the second guide page: it inflates view_guide_pages_second and fills the title and content
 * views with GuideText's secondTitle and secondContent texts, and inherits the scroll to the
 * bottom on each resume.
 */
package belmevo.app.ui.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import belmevo.app.R;
import belmevo.app.resource.keys.GuideText;

public class GuideSecondFragment extends GuideScrollFragment {
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment host, while container still
        // supplies the layout parameters.
        return inflater.inflate(R.layout.view_guide_pages_second, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the layout lacks tv_title or tv_content, findViewById returns null and the setText
        // below throws.
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvTitle.setText(GuideText.secondTitle.getText());
        tvContent.setText(GuideText.secondContent.getText());
    }
}
