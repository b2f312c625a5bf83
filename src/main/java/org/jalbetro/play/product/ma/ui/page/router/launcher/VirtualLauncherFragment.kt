/*
 * Inflates a view binding, asks the repository to launch the package for the user given in the
 * navigation args, and then hosts a Compose launcher screen. The screen is bound to a session that
 * wraps that same repository. The session is released when the Compose content leaves composition.
 * The binding is cleared in onDestroyView so the fragment holds no view after that.
 */
package org.jalbetro.play.product.ma.ui.page.router.launcher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.DisposableEffect
import androidx.navigation.fragment.navArgs
import ck.ComposeFragment
import ck.LauncherArgs
import ck.LauncherRepository
import ck.LauncherScreen
import ck.LauncherSession
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jj.handleLaunchAppRequest
import sj.VirtualLauncherBinding

@AndroidEntryPoint
class VirtualLauncherFragment : ComposeFragment() {

    /**
     * Lazy defers creating the repository until get() is called in onViewCreated.
     */
    @Inject
    lateinit var virtualLauncherRepo: Lazy<LauncherRepository>

    /**
     * Nullable because it is only valid between onCreateView and onDestroyView.
     */
    private var binding: VirtualLauncherBinding? = null
    private val args: LauncherArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = VirtualLauncherBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val repo = virtualLauncherRepo.get()
        // Runs on every view creation, so a view recreated from the back stack launches again.
        repo.launch(args.userId, args.pkg)
        val session = LauncherSession(repo)

        binding!!.composeView.setContent {
            val activity = requireActivity()
            // The log callback casts the activity to AppCompatActivity, which throws if the host
            // is any other activity type.
            LauncherScreen(
                onClickExit = activity::finish,
                onClickLaunchAppLog = (activity as AppCompatActivity)::handleLaunchAppRequest,
                session = session
            )
            // Keyed on Unit, so release runs once, when this content is disposed.
            DisposableEffect(Unit) {
                onDispose { session.release() }
            }
        }
    }
}
