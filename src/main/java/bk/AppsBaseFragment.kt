package bk

import androidx.fragment.app.Fragment

/** Base of the Apps page. */
abstract class AppsBaseFragment : Fragment()
