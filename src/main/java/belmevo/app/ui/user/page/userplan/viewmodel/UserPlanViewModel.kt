package belmevo.app.ui.user.page.userplan.viewmodel

import belmevo.app.uikit.framework.toolbox.MVVMViewModel

/** The plans page's state; its plans and purchase come with the plans work (issue 14). */
class UserPlanViewModel : MVVMViewModel()
