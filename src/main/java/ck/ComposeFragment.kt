package ck

import androidx.fragment.app.Fragment

/** Base of the router pages whose views are composed (launcher, device info). */
abstract class ComposeFragment : Fragment()
