package com.lorrotro.apps.UI.Main.Home;

import com.lorrotro.apps.UI.Main.Publication.NoInfoActivity;

/**
 * Placeholder page for the community's houses; NoInfoActivity shows the "title" extra that both
 * entry points pass.
 */
public class FangWuActivity extends NoInfoActivity {
}
