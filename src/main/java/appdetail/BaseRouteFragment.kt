package appdetail

import androidx.fragment.app.Fragment

/** Base of the app detail page. */
abstract class BaseRouteFragment : Fragment()
