package org.jalbetro.play.proxy

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import dispatch.Dispatcher

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import scopes.AppScopes

/**
 * Shows a spinner, passes itself to the dispatcher with code 257, and finishes after a delay if
 * the dispatch returns null or once the activity pauses.
 */
class AssistActivity : Activity() {

    /**
     * Each call launches its own coroutine and nothing cancels earlier ones. With several pending,
     * the first to fire calls finish() and the others find isFinishing already true and do
     * nothing.
     */
    fun finishAfterDelay(delayMillis: Long) {
        // Skips launching another coroutine once finish() has been called or the activity is
        // otherwise finishing.
        if (isFinishing) return
        AppScopes.mainScope().launch {
            // kotlinx delay returns at once for zero or negative values, so such an argument
            // finishes on the next dispatch of the scope.
            delay(delayMillis)
            // Checked again after the wait because the activity may have finished during the
            // delay, through another pending call or elsewhere.
            if (!isFinishing) {
                finish()
            }
        }
    }

    /**
     * Replaces any existing content with a full-screen FrameLayout holding one indeterminate
     * spinner, so the window is never blank while the activity waits to finish.
     */
    fun showProgress() {
        val layout = FrameLayout(this)
        layout.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val progressBar = ProgressBar(this)
        progressBar.isIndeterminate = true
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // CENTER only takes effect because these are FrameLayout.LayoutParams and the parent is a
        // FrameLayout; another parent type would ignore this gravity.
        params.gravity = Gravity.CENTER
        progressBar.layoutParams = params
        layout.addView(progressBar)
        setContentView(layout)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before dispatch, so the activity has a view whatever dispatch
        // does or how long it takes.
        showProgress()
        // The activity passes itself as the only argument. Only a null result is checked, and the
        // value is otherwise unused.
        val result = Dispatcher.instance.dispatch(257, arrayOf<Any>(this))
        // Null means the 500 ms finish is scheduled now. With any non-null result the activity
        // stays open until it pauses or is finished elsewhere.
        if (result == null) {
            finishAfterDelay(500L)
        }
    }

    /**
     * Every pause schedules a finish 1000 ms later. The coroutine checks only isFinishing, not
     * whether the activity resumed, so a pause followed by a resume within that second still
     * finishes it.
     */
    public override fun onPause() {
        super.onPause()
        finishAfterDelay(1000L)
    }

    /**
     * Open so the numbered subclasses below inherit this onCreate. Unlike AssistActivity, it sets
     * no content view, ignores the dispatch result, and never calls finish() itself.
     */
    open class ProxyActivity : Activity() {
        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The activity passes itself with code 258. Its lifetime after this is left to
            // whatever the dispatcher does with it.
            Dispatcher.instance.dispatch(258, arrayOf<Any>(this))
        }
    }

    // Numbered stub activities that all share ProxyActivity's behaviour
    class P0 : ProxyActivity()

    class P1 : ProxyActivity()

    class P2 : ProxyActivity()

    class P3 : ProxyActivity()

    class P4 : ProxyActivity()

    class P5 : ProxyActivity()

    class P6 : ProxyActivity()

    class P7 : ProxyActivity()

    class P8 : ProxyActivity()

    class P9 : ProxyActivity()

    class P10 : ProxyActivity()

    class P11 : ProxyActivity()

    class P12 : ProxyActivity()

    class P13 : ProxyActivity()

    class P14 : ProxyActivity()

    class P15 : ProxyActivity()

    class P16 : ProxyActivity()

    class P17 : ProxyActivity()

    class P18 : ProxyActivity()

    class P19 : ProxyActivity()

    class P20 : ProxyActivity()

    class P21 : ProxyActivity()

    class P22 : ProxyActivity()

    class P23 : ProxyActivity()

    class P24 : ProxyActivity()

    class P25 : ProxyActivity()

    class P26 : ProxyActivity()

    class P27 : ProxyActivity()

    class P28 : ProxyActivity()

    class P29 : ProxyActivity()

    class P30 : ProxyActivity()

    class P31 : ProxyActivity()

    class P32 : ProxyActivity()

    class P33 : ProxyActivity()

    class P34 : ProxyActivity()

    class P35 : ProxyActivity()

    class P36 : ProxyActivity()

    class P37 : ProxyActivity()

    class P38 : ProxyActivity()

    class P39 : ProxyActivity()

    class P40 : ProxyActivity()

    class P41 : ProxyActivity()

    class P42 : ProxyActivity()

    class P43 : ProxyActivity()

    class P44 : ProxyActivity()

    class P45 : ProxyActivity()

    class P46 : ProxyActivity()

    class P47 : ProxyActivity()

    class P48 : ProxyActivity()

    class P49 : ProxyActivity()

    class P50 : ProxyActivity()

    class P51 : ProxyActivity()

    class P52 : ProxyActivity()

    class P53 : ProxyActivity()

    class P54 : ProxyActivity()

    class P55 : ProxyActivity()

    class P56 : ProxyActivity()

    class P57 : ProxyActivity()

    class P58 : ProxyActivity()

    class P59 : ProxyActivity()

    class P60 : ProxyActivity()

    class P61 : ProxyActivity()

    class P62 : ProxyActivity()

    class P63 : ProxyActivity()

    class P64 : ProxyActivity()

    class P65 : ProxyActivity()

    class P66 : ProxyActivity()

    class P67 : ProxyActivity()

    class P68 : ProxyActivity()

    class P69 : ProxyActivity()

    class P70 : ProxyActivity()

    class P71 : ProxyActivity()

    class P72 : ProxyActivity()

    class P73 : ProxyActivity()

    class P74 : ProxyActivity()

    class P75 : ProxyActivity()

    class P76 : ProxyActivity()

    class P77 : ProxyActivity()

    class P78 : ProxyActivity()

    class P79 : ProxyActivity()

    class P80 : ProxyActivity()

    class P81 : ProxyActivity()

    class P82 : ProxyActivity()

    class P83 : ProxyActivity()

    class P84 : ProxyActivity()

    class P85 : ProxyActivity()

    class P86 : ProxyActivity()

    class P87 : ProxyActivity()

    class P88 : ProxyActivity()

    class P89 : ProxyActivity()

    class P90 : ProxyActivity()

    class P91 : ProxyActivity()

    class P92 : ProxyActivity()

    class P93 : ProxyActivity()

    class P94 : ProxyActivity()

    class P95 : ProxyActivity()

    class P96 : ProxyActivity()

    class P97 : ProxyActivity()

    class P98 : ProxyActivity()

    class P99 : ProxyActivity()

    class P100 : ProxyActivity()

    class P101 : ProxyActivity()

    class P102 : ProxyActivity()

    class P103 : ProxyActivity()

    class P104 : ProxyActivity()

    class P105 : ProxyActivity()

    class P106 : ProxyActivity()

    class P107 : ProxyActivity()

    class P108 : ProxyActivity()

    class P109 : ProxyActivity()

    class P110 : ProxyActivity()

    class P111 : ProxyActivity()

    class P112 : ProxyActivity()

    class P113 : ProxyActivity()

    class P114 : ProxyActivity()

    class P115 : ProxyActivity()

    class P116 : ProxyActivity()

    class P117 : ProxyActivity()

    class P118 : ProxyActivity()

    class P119 : ProxyActivity()

    class P120 : ProxyActivity()

    class P121 : ProxyActivity()

    class P122 : ProxyActivity()

    class P123 : ProxyActivity()

    class P124 : ProxyActivity()

    class P125 : ProxyActivity()

    class P126 : ProxyActivity()

    class P127 : ProxyActivity()

    class P128 : ProxyActivity()

    class P129 : ProxyActivity()

    class P130 : ProxyActivity()

    class P131 : ProxyActivity()

    class P132 : ProxyActivity()

    class P133 : ProxyActivity()

    class P134 : ProxyActivity()

    class P135 : ProxyActivity()

    class P136 : ProxyActivity()

    class P137 : ProxyActivity()

    class P138 : ProxyActivity()

    class P139 : ProxyActivity()

    class P140 : ProxyActivity()

    class P141 : ProxyActivity()

    class P142 : ProxyActivity()

    class P143 : ProxyActivity()

    class P144 : ProxyActivity()

    class P145 : ProxyActivity()

    class P146 : ProxyActivity()

    class P147 : ProxyActivity()

    class P148 : ProxyActivity()

    class P149 : ProxyActivity()

    class P150 : ProxyActivity()

    class P151 : ProxyActivity()

    class P152 : ProxyActivity()

    class P153 : ProxyActivity()

    class P154 : ProxyActivity()

    class P155 : ProxyActivity()

    class P156 : ProxyActivity()

    class P157 : ProxyActivity()

    class P158 : ProxyActivity()

    class P159 : ProxyActivity()

    class P160 : ProxyActivity()

    class P161 : ProxyActivity()

    class P162 : ProxyActivity()

    class P163 : ProxyActivity()

    class P164 : ProxyActivity()

    class P165 : ProxyActivity()

    class P166 : ProxyActivity()

    class P167 : ProxyActivity()

    class P168 : ProxyActivity()

    class P169 : ProxyActivity()

    class P170 : ProxyActivity()

    class P171 : ProxyActivity()

    class P172 : ProxyActivity()

    class P173 : ProxyActivity()

    class P174 : ProxyActivity()

    class P175 : ProxyActivity()

    class P176 : ProxyActivity()

    class P177 : ProxyActivity()

    class P178 : ProxyActivity()

    class P179 : ProxyActivity()

    class P180 : ProxyActivity()

    class P181 : ProxyActivity()

    class P182 : ProxyActivity()

    class P183 : ProxyActivity()

    class P184 : ProxyActivity()

    class P185 : ProxyActivity()

    class P186 : ProxyActivity()

    class P187 : ProxyActivity()

    class P188 : ProxyActivity()

    class P189 : ProxyActivity()

    class P190 : ProxyActivity()

    class P191 : ProxyActivity()

    class P192 : ProxyActivity()

    class P193 : ProxyActivity()

    class P194 : ProxyActivity()

    class P195 : ProxyActivity()

    class P196 : ProxyActivity()

    class P197 : ProxyActivity()

    class P198 : ProxyActivity()

    class P199 : ProxyActivity()

    class P200 : ProxyActivity()

    class P201 : ProxyActivity()

    class P202 : ProxyActivity()

    class P203 : ProxyActivity()

    class P204 : ProxyActivity()

    class P205 : ProxyActivity()

    class P206 : ProxyActivity()

    class P207 : ProxyActivity()

    class P208 : ProxyActivity()

    class P209 : ProxyActivity()

    class P210 : ProxyActivity()

    class P211 : ProxyActivity()

    class P212 : ProxyActivity()

    class P213 : ProxyActivity()

    class P214 : ProxyActivity()

    class P215 : ProxyActivity()

    class P216 : ProxyActivity()

    class P217 : ProxyActivity()

    class P218 : ProxyActivity()

    class P219 : ProxyActivity()

    class P220 : ProxyActivity()

    class P221 : ProxyActivity()

    class P222 : ProxyActivity()

    class P223 : ProxyActivity()

    class P224 : ProxyActivity()

    class P225 : ProxyActivity()

    class P226 : ProxyActivity()

    class P227 : ProxyActivity()

    class P228 : ProxyActivity()

    class P229 : ProxyActivity()

    class P230 : ProxyActivity()

    class P231 : ProxyActivity()

    class P232 : ProxyActivity()

    class P233 : ProxyActivity()

    class P234 : ProxyActivity()

    class P235 : ProxyActivity()

    class P236 : ProxyActivity()

    class P237 : ProxyActivity()

    class P238 : ProxyActivity()

    class P239 : ProxyActivity()

    class P240 : ProxyActivity()

    class P241 : ProxyActivity()

    class P242 : ProxyActivity()

    class P243 : ProxyActivity()

    class P244 : ProxyActivity()

    class P245 : ProxyActivity()

    class P246 : ProxyActivity()

    class P247 : ProxyActivity()

    class P248 : ProxyActivity()

    class P249 : ProxyActivity()

    class P250 : ProxyActivity()

    class P251 : ProxyActivity()

    class P252 : ProxyActivity()

    class P253 : ProxyActivity()

    class P254 : ProxyActivity()

    class P255 : ProxyActivity()

    class P256 : ProxyActivity()

    class P257 : ProxyActivity()

    class P258 : ProxyActivity()

    class P259 : ProxyActivity()

    class P260 : ProxyActivity()

    class P261 : ProxyActivity()

    class P262 : ProxyActivity()

    class P263 : ProxyActivity()

    class P264 : ProxyActivity()

    class P265 : ProxyActivity()

    class P266 : ProxyActivity()

    class P267 : ProxyActivity()

    class P268 : ProxyActivity()

    class P269 : ProxyActivity()

    class P270 : ProxyActivity()

    class P271 : ProxyActivity()

    class P272 : ProxyActivity()

    class P273 : ProxyActivity()

    class P274 : ProxyActivity()

    class P275 : ProxyActivity()

    class P276 : ProxyActivity()

    class P277 : ProxyActivity()

    class P278 : ProxyActivity()

    class P279 : ProxyActivity()

    class P280 : ProxyActivity()

    class P281 : ProxyActivity()

    class P282 : ProxyActivity()

    class P283 : ProxyActivity()

    class P284 : ProxyActivity()

    class P285 : ProxyActivity()

    class P286 : ProxyActivity()

    class P287 : ProxyActivity()

    class P288 : ProxyActivity()

    class P289 : ProxyActivity()

    class P290 : ProxyActivity()

    class P291 : ProxyActivity()

    class P292 : ProxyActivity()

    class P293 : ProxyActivity()

    class P294 : ProxyActivity()

    class P295 : ProxyActivity()

    class P296 : ProxyActivity()

    class P297 : ProxyActivity()

    class P298 : ProxyActivity()

    class P299 : ProxyActivity()

    class P300 : ProxyActivity()

    class P301 : ProxyActivity()

    class P302 : ProxyActivity()

    class P303 : ProxyActivity()

    class P304 : ProxyActivity()

    class P305 : ProxyActivity()

    class P306 : ProxyActivity()

    class P307 : ProxyActivity()

    class P308 : ProxyActivity()

    class P309 : ProxyActivity()

    class P310 : ProxyActivity()

    class P311 : ProxyActivity()

    class P312 : ProxyActivity()

    class P313 : ProxyActivity()

    class P314 : ProxyActivity()

    class P315 : ProxyActivity()

    class P316 : ProxyActivity()

    class P317 : ProxyActivity()

    class P318 : ProxyActivity()

    class P319 : ProxyActivity()

    class P320 : ProxyActivity()

    class P321 : ProxyActivity()

    class P322 : ProxyActivity()

    class P323 : ProxyActivity()

    class P324 : ProxyActivity()

    class P325 : ProxyActivity()

    class P326 : ProxyActivity()

    class P327 : ProxyActivity()

    class P328 : ProxyActivity()

    class P329 : ProxyActivity()

    class P330 : ProxyActivity()

    class P331 : ProxyActivity()

    class P332 : ProxyActivity()

    class P333 : ProxyActivity()

    class P334 : ProxyActivity()

    class P335 : ProxyActivity()

    class P336 : ProxyActivity()

    class P337 : ProxyActivity()

    class P338 : ProxyActivity()

    class P339 : ProxyActivity()

    class P340 : ProxyActivity()

    class P341 : ProxyActivity()

    class P342 : ProxyActivity()

    class P343 : ProxyActivity()

    class P344 : ProxyActivity()

    class P345 : ProxyActivity()

    class P346 : ProxyActivity()

    class P347 : ProxyActivity()

    class P348 : ProxyActivity()

    class P349 : ProxyActivity()

    class P350 : ProxyActivity()

    class P351 : ProxyActivity()

    class P352 : ProxyActivity()

    class P353 : ProxyActivity()

    class P354 : ProxyActivity()

    class P355 : ProxyActivity()

    class P356 : ProxyActivity()

    class P357 : ProxyActivity()

    class P358 : ProxyActivity()

    class P359 : ProxyActivity()

    class P360 : ProxyActivity()

    class P361 : ProxyActivity()

    class P362 : ProxyActivity()

    class P363 : ProxyActivity()

    class P364 : ProxyActivity()

    class P365 : ProxyActivity()

    class P366 : ProxyActivity()

    class P367 : ProxyActivity()

    class P368 : ProxyActivity()

    class P369 : ProxyActivity()

    class P370 : ProxyActivity()

    class P371 : ProxyActivity()

    class P372 : ProxyActivity()

    class P373 : ProxyActivity()

    class P374 : ProxyActivity()

    class P375 : ProxyActivity()

    class P376 : ProxyActivity()

    class P377 : ProxyActivity()

    class P378 : ProxyActivity()

    class P379 : ProxyActivity()

    class P380 : ProxyActivity()

    class P381 : ProxyActivity()

    class P382 : ProxyActivity()

    class P383 : ProxyActivity()

    class P384 : ProxyActivity()

    class P385 : ProxyActivity()

    class P386 : ProxyActivity()

    class P387 : ProxyActivity()

    class P388 : ProxyActivity()

    class P389 : ProxyActivity()

    class P390 : ProxyActivity()

    class P391 : ProxyActivity()

    class P392 : ProxyActivity()

    class P393 : ProxyActivity()

    class P394 : ProxyActivity()

    class P395 : ProxyActivity()

    class P396 : ProxyActivity()

    class P397 : ProxyActivity()

    class P398 : ProxyActivity()

    class P399 : ProxyActivity()

    class P400 : ProxyActivity()

    class P401 : ProxyActivity()

    class P402 : ProxyActivity()

    class P403 : ProxyActivity()

    class P404 : ProxyActivity()

    class P405 : ProxyActivity()

    class P406 : ProxyActivity()

    class P407 : ProxyActivity()

    class P408 : ProxyActivity()

    class P409 : ProxyActivity()

    class P410 : ProxyActivity()

    class P411 : ProxyActivity()

    class P412 : ProxyActivity()

    class P413 : ProxyActivity()

    class P414 : ProxyActivity()

    class P415 : ProxyActivity()

    class P416 : ProxyActivity()

    class P417 : ProxyActivity()

    class P418 : ProxyActivity()

    class P419 : ProxyActivity()

    class P420 : ProxyActivity()

    class P421 : ProxyActivity()

    class P422 : ProxyActivity()

    class P423 : ProxyActivity()

    class P424 : ProxyActivity()

    class P425 : ProxyActivity()

    class P426 : ProxyActivity()

    class P427 : ProxyActivity()

    class P428 : ProxyActivity()

    class P429 : ProxyActivity()

    class P430 : ProxyActivity()

    class P431 : ProxyActivity()

    class P432 : ProxyActivity()

    class P433 : ProxyActivity()

    class P434 : ProxyActivity()

    class P435 : ProxyActivity()

    class P436 : ProxyActivity()

    class P437 : ProxyActivity()

    class P438 : ProxyActivity()

    class P439 : ProxyActivity()

    class P440 : ProxyActivity()

    class P441 : ProxyActivity()

    class P442 : ProxyActivity()

    class P443 : ProxyActivity()

    class P444 : ProxyActivity()

    class P445 : ProxyActivity()

    class P446 : ProxyActivity()

    class P447 : ProxyActivity()

    class P448 : ProxyActivity()

    class P449 : ProxyActivity()

    class P450 : ProxyActivity()

    class P451 : ProxyActivity()

    class P452 : ProxyActivity()

    class P453 : ProxyActivity()

    class P454 : ProxyActivity()

    class P455 : ProxyActivity()

    class P456 : ProxyActivity()

    class P457 : ProxyActivity()

    class P458 : ProxyActivity()

    class P459 : ProxyActivity()

    class P460 : ProxyActivity()

    class P461 : ProxyActivity()

    class P462 : ProxyActivity()

    class P463 : ProxyActivity()

    class P464 : ProxyActivity()

    class P465 : ProxyActivity()

    class P466 : ProxyActivity()

    class P467 : ProxyActivity()

    class P468 : ProxyActivity()

    class P469 : ProxyActivity()

    class P470 : ProxyActivity()

    class P471 : ProxyActivity()

    class P472 : ProxyActivity()

    class P473 : ProxyActivity()

    class P474 : ProxyActivity()

    class P475 : ProxyActivity()

    class P476 : ProxyActivity()

    class P477 : ProxyActivity()

    class P478 : ProxyActivity()

    class P479 : ProxyActivity()

    class P480 : ProxyActivity()

    class P481 : ProxyActivity()

    class P482 : ProxyActivity()

    class P483 : ProxyActivity()

    class P484 : ProxyActivity()

    class P485 : ProxyActivity()

    class P486 : ProxyActivity()

    class P487 : ProxyActivity()

    class P488 : ProxyActivity()

    class P489 : ProxyActivity()

    class P490 : ProxyActivity()

    class P491 : ProxyActivity()

    class P492 : ProxyActivity()

    class P493 : ProxyActivity()

    class P494 : ProxyActivity()

    class P495 : ProxyActivity()

    class P496 : ProxyActivity()

    class P497 : ProxyActivity()

    class P498 : ProxyActivity()

    class P499 : ProxyActivity()

    companion object {
        // @JvmField makes TAG a static field on AssistActivity itself, so Java reads
        // AssistActivity.TAG instead of going through Companion.getTAG().
        @JvmField
        val TAG: String = AssistActivity::class.java.simpleName
    }
}
