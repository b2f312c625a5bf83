package org.jalbetro.play.proxy

import android.os.Bundle

import core.BaseProvider
import dispatch.Utils

/**
 * Content provider whose [call] is handed to the shared dispatcher under code 137.
 * The numbered subclasses are empty variants of this provider.
 */
open class ProxyProvider : BaseProvider() {

	/**
	 * This always returns true and does no setup, so under the ContentProvider contract every
	 * variant reports a successful start. All real work is left to call, which must not assume
	 * anything was prepared here.
	 */
	override fun onCreate(): Boolean = true

	/**
	 * Every variant returns this call's result unchanged. The three arguments are passed on in a
	 * fixed order, method then arg then extras, so the handler reads them by position 0, 1 and 2.
	 * Reordering them or adding a fourth changes that contract for all 500 variants at once.
	 */
	override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
		// arg and extras are nullable and go into the array as null entries rather than being left
		// out, so the array always has length 3 and the handler must accept nulls at positions 1
		// and 2. The result is cast with as Bundle?, so a null result comes back as null. A
		// non-null result that is not a Bundle throws ClassCastException here instead of reaching
		// the caller.
		return Utils.instance.call(
				137,
				arrayOf(
						method,
						arg,
						extras
				)
		) as Bundle?
	}

	/**
	 * The numbered classes below add no state or behaviour, so each one runs exactly the onCreate
	 * and call defined above, and any change there reaches every variant. They exist only to give
	 * distinct class names, P0 through P499, which is 500 classes in all. They are listed in
	 * string order, not numeric order, so P10 and P100 come before P2. When adding one, keep the
	 * number unique, because two nested classes with the same name will not compile.
	 */
	class P0 : ProxyProvider() {
	}
	class P1 : ProxyProvider() {
	}
	class P10 : ProxyProvider() {
	}
	class P100 : ProxyProvider() {
	}
	class P101 : ProxyProvider() {
	}
	class P102 : ProxyProvider() {
	}
	class P103 : ProxyProvider() {
	}
	class P104 : ProxyProvider() {
	}
	class P105 : ProxyProvider() {
	}
	class P106 : ProxyProvider() {
	}
	class P107 : ProxyProvider() {
	}
	class P108 : ProxyProvider() {
	}
	class P109 : ProxyProvider() {
	}
	class P11 : ProxyProvider() {
	}
	class P110 : ProxyProvider() {
	}
	class P111 : ProxyProvider() {
	}
	class P112 : ProxyProvider() {
	}
	class P113 : ProxyProvider() {
	}
	class P114 : ProxyProvider() {
	}
	class P115 : ProxyProvider() {
	}
	class P116 : ProxyProvider() {
	}
	class P117 : ProxyProvider() {
	}
	class P118 : ProxyProvider() {
	}
	class P119 : ProxyProvider() {
	}
	class P12 : ProxyProvider() {
	}
	class P120 : ProxyProvider() {
	}
	class P121 : ProxyProvider() {
	}
	class P122 : ProxyProvider() {
	}
	class P123 : ProxyProvider() {
	}
	class P124 : ProxyProvider() {
	}
	class P125 : ProxyProvider() {
	}
	class P126 : ProxyProvider() {
	}
	class P127 : ProxyProvider() {
	}
	class P128 : ProxyProvider() {
	}
	class P129 : ProxyProvider() {
	}
	class P13 : ProxyProvider() {
	}
	class P130 : ProxyProvider() {
	}
	class P131 : ProxyProvider() {
	}
	class P132 : ProxyProvider() {
	}
	class P133 : ProxyProvider() {
	}
	class P134 : ProxyProvider() {
	}
	class P135 : ProxyProvider() {
	}
	class P136 : ProxyProvider() {
	}
	class P137 : ProxyProvider() {
	}
	class P138 : ProxyProvider() {
	}
	class P139 : ProxyProvider() {
	}
	class P14 : ProxyProvider() {
	}
	class P140 : ProxyProvider() {
	}
	class P141 : ProxyProvider() {
	}
	class P142 : ProxyProvider() {
	}
	class P143 : ProxyProvider() {
	}
	class P144 : ProxyProvider() {
	}
	class P145 : ProxyProvider() {
	}
	class P146 : ProxyProvider() {
	}
	class P147 : ProxyProvider() {
	}
	class P148 : ProxyProvider() {
	}
	class P149 : ProxyProvider() {
	}
	class P15 : ProxyProvider() {
	}
	class P150 : ProxyProvider() {
	}
	class P151 : ProxyProvider() {
	}
	class P152 : ProxyProvider() {
	}
	class P153 : ProxyProvider() {
	}
	class P154 : ProxyProvider() {
	}
	class P155 : ProxyProvider() {
	}
	class P156 : ProxyProvider() {
	}
	class P157 : ProxyProvider() {
	}
	class P158 : ProxyProvider() {
	}
	class P159 : ProxyProvider() {
	}
	class P16 : ProxyProvider() {
	}
	class P160 : ProxyProvider() {
	}
	class P161 : ProxyProvider() {
	}
	class P162 : ProxyProvider() {
	}
	class P163 : ProxyProvider() {
	}
	class P164 : ProxyProvider() {
	}
	class P165 : ProxyProvider() {
	}
	class P166 : ProxyProvider() {
	}
	class P167 : ProxyProvider() {
	}
	class P168 : ProxyProvider() {
	}
	class P169 : ProxyProvider() {
	}
	class P17 : ProxyProvider() {
	}
	class P170 : ProxyProvider() {
	}
	class P171 : ProxyProvider() {
	}
	class P172 : ProxyProvider() {
	}
	class P173 : ProxyProvider() {
	}
	class P174 : ProxyProvider() {
	}
	class P175 : ProxyProvider() {
	}
	class P176 : ProxyProvider() {
	}
	class P177 : ProxyProvider() {
	}
	class P178 : ProxyProvider() {
	}
	class P179 : ProxyProvider() {
	}
	class P18 : ProxyProvider() {
	}
	class P180 : ProxyProvider() {
	}
	class P181 : ProxyProvider() {
	}
	class P182 : ProxyProvider() {
	}
	class P183 : ProxyProvider() {
	}
	class P184 : ProxyProvider() {
	}
	class P185 : ProxyProvider() {
	}
	class P186 : ProxyProvider() {
	}
	class P187 : ProxyProvider() {
	}
	class P188 : ProxyProvider() {
	}
	class P189 : ProxyProvider() {
	}
	class P19 : ProxyProvider() {
	}
	class P190 : ProxyProvider() {
	}
	class P191 : ProxyProvider() {
	}
	class P192 : ProxyProvider() {
	}
	class P193 : ProxyProvider() {
	}
	class P194 : ProxyProvider() {
	}
	class P195 : ProxyProvider() {
	}
	class P196 : ProxyProvider() {
	}
	class P197 : ProxyProvider() {
	}
	class P198 : ProxyProvider() {
	}
	class P199 : ProxyProvider() {
	}
	class P2 : ProxyProvider() {
	}
	class P20 : ProxyProvider() {
	}
	class P200 : ProxyProvider() {
	}
	class P201 : ProxyProvider() {
	}
	class P202 : ProxyProvider() {
	}
	class P203 : ProxyProvider() {
	}
	class P204 : ProxyProvider() {
	}
	class P205 : ProxyProvider() {
	}
	class P206 : ProxyProvider() {
	}
	class P207 : ProxyProvider() {
	}
	class P208 : ProxyProvider() {
	}
	class P209 : ProxyProvider() {
	}
	class P21 : ProxyProvider() {
	}
	class P210 : ProxyProvider() {
	}
	class P211 : ProxyProvider() {
	}
	class P212 : ProxyProvider() {
	}
	class P213 : ProxyProvider() {
	}
	class P214 : ProxyProvider() {
	}
	class P215 : ProxyProvider() {
	}
	class P216 : ProxyProvider() {
	}
	class P217 : ProxyProvider() {
	}
	class P218 : ProxyProvider() {
	}
	class P219 : ProxyProvider() {
	}
	class P22 : ProxyProvider() {
	}
	class P220 : ProxyProvider() {
	}
	class P221 : ProxyProvider() {
	}
	class P222 : ProxyProvider() {
	}
	class P223 : ProxyProvider() {
	}
	class P224 : ProxyProvider() {
	}
	class P225 : ProxyProvider() {
	}
	class P226 : ProxyProvider() {
	}
	class P227 : ProxyProvider() {
	}
	class P228 : ProxyProvider() {
	}
	class P229 : ProxyProvider() {
	}
	class P23 : ProxyProvider() {
	}
	class P230 : ProxyProvider() {
	}
	class P231 : ProxyProvider() {
	}
	class P232 : ProxyProvider() {
	}
	class P233 : ProxyProvider() {
	}
	class P234 : ProxyProvider() {
	}
	class P235 : ProxyProvider() {
	}
	class P236 : ProxyProvider() {
	}
	class P237 : ProxyProvider() {
	}
	class P238 : ProxyProvider() {
	}
	class P239 : ProxyProvider() {
	}
	class P24 : ProxyProvider() {
	}
	class P240 : ProxyProvider() {
	}
	class P241 : ProxyProvider() {
	}
	class P242 : ProxyProvider() {
	}
	class P243 : ProxyProvider() {
	}
	class P244 : ProxyProvider() {
	}
	class P245 : ProxyProvider() {
	}
	class P246 : ProxyProvider() {
	}
	class P247 : ProxyProvider() {
	}
	class P248 : ProxyProvider() {
	}
	class P249 : ProxyProvider() {
	}
	class P25 : ProxyProvider() {
	}
	class P250 : ProxyProvider() {
	}
	class P251 : ProxyProvider() {
	}
	class P252 : ProxyProvider() {
	}
	class P253 : ProxyProvider() {
	}
	class P254 : ProxyProvider() {
	}
	class P255 : ProxyProvider() {
	}
	class P256 : ProxyProvider() {
	}
	class P257 : ProxyProvider() {
	}
	class P258 : ProxyProvider() {
	}
	class P259 : ProxyProvider() {
	}
	class P26 : ProxyProvider() {
	}
	class P260 : ProxyProvider() {
	}
	class P261 : ProxyProvider() {
	}
	class P262 : ProxyProvider() {
	}
	class P263 : ProxyProvider() {
	}
	class P264 : ProxyProvider() {
	}
	class P265 : ProxyProvider() {
	}
	class P266 : ProxyProvider() {
	}
	class P267 : ProxyProvider() {
	}
	class P268 : ProxyProvider() {
	}
	class P269 : ProxyProvider() {
	}
	class P27 : ProxyProvider() {
	}
	class P270 : ProxyProvider() {
	}
	class P271 : ProxyProvider() {
	}
	class P272 : ProxyProvider() {
	}
	class P273 : ProxyProvider() {
	}
	class P274 : ProxyProvider() {
	}
	class P275 : ProxyProvider() {
	}
	class P276 : ProxyProvider() {
	}
	class P277 : ProxyProvider() {
	}
	class P278 : ProxyProvider() {
	}
	class P279 : ProxyProvider() {
	}
	class P28 : ProxyProvider() {
	}
	class P280 : ProxyProvider() {
	}
	class P281 : ProxyProvider() {
	}
	class P282 : ProxyProvider() {
	}
	class P283 : ProxyProvider() {
	}
	class P284 : ProxyProvider() {
	}
	class P285 : ProxyProvider() {
	}
	class P286 : ProxyProvider() {
	}
	class P287 : ProxyProvider() {
	}
	class P288 : ProxyProvider() {
	}
	class P289 : ProxyProvider() {
	}
	class P29 : ProxyProvider() {
	}
	class P290 : ProxyProvider() {
	}
	class P291 : ProxyProvider() {
	}
	class P292 : ProxyProvider() {
	}
	class P293 : ProxyProvider() {
	}
	class P294 : ProxyProvider() {
	}
	class P295 : ProxyProvider() {
	}
	class P296 : ProxyProvider() {
	}
	class P297 : ProxyProvider() {
	}
	class P298 : ProxyProvider() {
	}
	class P299 : ProxyProvider() {
	}
	class P3 : ProxyProvider() {
	}
	class P30 : ProxyProvider() {
	}
	class P300 : ProxyProvider() {
	}
	class P301 : ProxyProvider() {
	}
	class P302 : ProxyProvider() {
	}
	class P303 : ProxyProvider() {
	}
	class P304 : ProxyProvider() {
	}
	class P305 : ProxyProvider() {
	}
	class P306 : ProxyProvider() {
	}
	class P307 : ProxyProvider() {
	}
	class P308 : ProxyProvider() {
	}
	class P309 : ProxyProvider() {
	}
	class P31 : ProxyProvider() {
	}
	class P310 : ProxyProvider() {
	}
	class P311 : ProxyProvider() {
	}
	class P312 : ProxyProvider() {
	}
	class P313 : ProxyProvider() {
	}
	class P314 : ProxyProvider() {
	}
	class P315 : ProxyProvider() {
	}
	class P316 : ProxyProvider() {
	}
	class P317 : ProxyProvider() {
	}
	class P318 : ProxyProvider() {
	}
	class P319 : ProxyProvider() {
	}
	class P32 : ProxyProvider() {
	}
	class P320 : ProxyProvider() {
	}
	class P321 : ProxyProvider() {
	}
	class P322 : ProxyProvider() {
	}
	class P323 : ProxyProvider() {
	}
	class P324 : ProxyProvider() {
	}
	class P325 : ProxyProvider() {
	}
	class P326 : ProxyProvider() {
	}
	class P327 : ProxyProvider() {
	}
	class P328 : ProxyProvider() {
	}
	class P329 : ProxyProvider() {
	}
	class P33 : ProxyProvider() {
	}
	class P330 : ProxyProvider() {
	}
	class P331 : ProxyProvider() {
	}
	class P332 : ProxyProvider() {
	}
	class P333 : ProxyProvider() {
	}
	class P334 : ProxyProvider() {
	}
	class P335 : ProxyProvider() {
	}
	class P336 : ProxyProvider() {
	}
	class P337 : ProxyProvider() {
	}
	class P338 : ProxyProvider() {
	}
	class P339 : ProxyProvider() {
	}
	class P34 : ProxyProvider() {
	}
	class P340 : ProxyProvider() {
	}
	class P341 : ProxyProvider() {
	}
	class P342 : ProxyProvider() {
	}
	class P343 : ProxyProvider() {
	}
	class P344 : ProxyProvider() {
	}
	class P345 : ProxyProvider() {
	}
	class P346 : ProxyProvider() {
	}
	class P347 : ProxyProvider() {
	}
	class P348 : ProxyProvider() {
	}
	class P349 : ProxyProvider() {
	}
	class P35 : ProxyProvider() {
	}
	class P350 : ProxyProvider() {
	}
	class P351 : ProxyProvider() {
	}
	class P352 : ProxyProvider() {
	}
	class P353 : ProxyProvider() {
	}
	class P354 : ProxyProvider() {
	}
	class P355 : ProxyProvider() {
	}
	class P356 : ProxyProvider() {
	}
	class P357 : ProxyProvider() {
	}
	class P358 : ProxyProvider() {
	}
	class P359 : ProxyProvider() {
	}
	class P36 : ProxyProvider() {
	}
	class P360 : ProxyProvider() {
	}
	class P361 : ProxyProvider() {
	}
	class P362 : ProxyProvider() {
	}
	class P363 : ProxyProvider() {
	}
	class P364 : ProxyProvider() {
	}
	class P365 : ProxyProvider() {
	}
	class P366 : ProxyProvider() {
	}
	class P367 : ProxyProvider() {
	}
	class P368 : ProxyProvider() {
	}
	class P369 : ProxyProvider() {
	}
	class P37 : ProxyProvider() {
	}
	class P370 : ProxyProvider() {
	}
	class P371 : ProxyProvider() {
	}
	class P372 : ProxyProvider() {
	}
	class P373 : ProxyProvider() {
	}
	class P374 : ProxyProvider() {
	}
	class P375 : ProxyProvider() {
	}
	class P376 : ProxyProvider() {
	}
	class P377 : ProxyProvider() {
	}
	class P378 : ProxyProvider() {
	}
	class P379 : ProxyProvider() {
	}
	class P38 : ProxyProvider() {
	}
	class P380 : ProxyProvider() {
	}
	class P381 : ProxyProvider() {
	}
	class P382 : ProxyProvider() {
	}
	class P383 : ProxyProvider() {
	}
	class P384 : ProxyProvider() {
	}
	class P385 : ProxyProvider() {
	}
	class P386 : ProxyProvider() {
	}
	class P387 : ProxyProvider() {
	}
	class P388 : ProxyProvider() {
	}
	class P389 : ProxyProvider() {
	}
	class P39 : ProxyProvider() {
	}
	class P390 : ProxyProvider() {
	}
	class P391 : ProxyProvider() {
	}
	class P392 : ProxyProvider() {
	}
	class P393 : ProxyProvider() {
	}
	class P394 : ProxyProvider() {
	}
	class P395 : ProxyProvider() {
	}
	class P396 : ProxyProvider() {
	}
	class P397 : ProxyProvider() {
	}
	class P398 : ProxyProvider() {
	}
	class P399 : ProxyProvider() {
	}
	class P4 : ProxyProvider() {
	}
	class P40 : ProxyProvider() {
	}
	class P400 : ProxyProvider() {
	}
	class P401 : ProxyProvider() {
	}
	class P402 : ProxyProvider() {
	}
	class P403 : ProxyProvider() {
	}
	class P404 : ProxyProvider() {
	}
	class P405 : ProxyProvider() {
	}
	class P406 : ProxyProvider() {
	}
	class P407 : ProxyProvider() {
	}
	class P408 : ProxyProvider() {
	}
	class P409 : ProxyProvider() {
	}
	class P41 : ProxyProvider() {
	}
	class P410 : ProxyProvider() {
	}
	class P411 : ProxyProvider() {
	}
	class P412 : ProxyProvider() {
	}
	class P413 : ProxyProvider() {
	}
	class P414 : ProxyProvider() {
	}
	class P415 : ProxyProvider() {
	}
	class P416 : ProxyProvider() {
	}
	class P417 : ProxyProvider() {
	}
	class P418 : ProxyProvider() {
	}
	class P419 : ProxyProvider() {
	}
	class P42 : ProxyProvider() {
	}
	class P420 : ProxyProvider() {
	}
	class P421 : ProxyProvider() {
	}
	class P422 : ProxyProvider() {
	}
	class P423 : ProxyProvider() {
	}
	class P424 : ProxyProvider() {
	}
	class P425 : ProxyProvider() {
	}
	class P426 : ProxyProvider() {
	}
	class P427 : ProxyProvider() {
	}
	class P428 : ProxyProvider() {
	}
	class P429 : ProxyProvider() {
	}
	class P43 : ProxyProvider() {
	}
	class P430 : ProxyProvider() {
	}
	class P431 : ProxyProvider() {
	}
	class P432 : ProxyProvider() {
	}
	class P433 : ProxyProvider() {
	}
	class P434 : ProxyProvider() {
	}
	class P435 : ProxyProvider() {
	}
	class P436 : ProxyProvider() {
	}
	class P437 : ProxyProvider() {
	}
	class P438 : ProxyProvider() {
	}
	class P439 : ProxyProvider() {
	}
	class P44 : ProxyProvider() {
	}
	class P440 : ProxyProvider() {
	}
	class P441 : ProxyProvider() {
	}
	class P442 : ProxyProvider() {
	}
	class P443 : ProxyProvider() {
	}
	class P444 : ProxyProvider() {
	}
	class P445 : ProxyProvider() {
	}
	class P446 : ProxyProvider() {
	}
	class P447 : ProxyProvider() {
	}
	class P448 : ProxyProvider() {
	}
	class P449 : ProxyProvider() {
	}
	class P45 : ProxyProvider() {
	}
	class P450 : ProxyProvider() {
	}
	class P451 : ProxyProvider() {
	}
	class P452 : ProxyProvider() {
	}
	class P453 : ProxyProvider() {
	}
	class P454 : ProxyProvider() {
	}
	class P455 : ProxyProvider() {
	}
	class P456 : ProxyProvider() {
	}
	class P457 : ProxyProvider() {
	}
	class P458 : ProxyProvider() {
	}
	class P459 : ProxyProvider() {
	}
	class P46 : ProxyProvider() {
	}
	class P460 : ProxyProvider() {
	}
	class P461 : ProxyProvider() {
	}
	class P462 : ProxyProvider() {
	}
	class P463 : ProxyProvider() {
	}
	class P464 : ProxyProvider() {
	}
	class P465 : ProxyProvider() {
	}
	class P466 : ProxyProvider() {
	}
	class P467 : ProxyProvider() {
	}
	class P468 : ProxyProvider() {
	}
	class P469 : ProxyProvider() {
	}
	class P47 : ProxyProvider() {
	}
	class P470 : ProxyProvider() {
	}
	class P471 : ProxyProvider() {
	}
	class P472 : ProxyProvider() {
	}
	class P473 : ProxyProvider() {
	}
	class P474 : ProxyProvider() {
	}
	class P475 : ProxyProvider() {
	}
	class P476 : ProxyProvider() {
	}
	class P477 : ProxyProvider() {
	}
	class P478 : ProxyProvider() {
	}
	class P479 : ProxyProvider() {
	}
	class P48 : ProxyProvider() {
	}
	class P480 : ProxyProvider() {
	}
	class P481 : ProxyProvider() {
	}
	class P482 : ProxyProvider() {
	}
	class P483 : ProxyProvider() {
	}
	class P484 : ProxyProvider() {
	}
	class P485 : ProxyProvider() {
	}
	class P486 : ProxyProvider() {
	}
	class P487 : ProxyProvider() {
	}
	class P488 : ProxyProvider() {
	}
	class P489 : ProxyProvider() {
	}
	class P49 : ProxyProvider() {
	}
	class P490 : ProxyProvider() {
	}
	class P491 : ProxyProvider() {
	}
	class P492 : ProxyProvider() {
	}
	class P493 : ProxyProvider() {
	}
	class P494 : ProxyProvider() {
	}
	class P495 : ProxyProvider() {
	}
	class P496 : ProxyProvider() {
	}
	class P497 : ProxyProvider() {
	}
	class P498 : ProxyProvider() {
	}
	class P499 : ProxyProvider() {
	}
	class P5 : ProxyProvider() {
	}
	class P50 : ProxyProvider() {
	}
	class P51 : ProxyProvider() {
	}
	class P52 : ProxyProvider() {
	}
	class P53 : ProxyProvider() {
	}
	class P54 : ProxyProvider() {
	}
	class P55 : ProxyProvider() {
	}
	class P56 : ProxyProvider() {
	}
	class P57 : ProxyProvider() {
	}
	class P58 : ProxyProvider() {
	}
	class P59 : ProxyProvider() {
	}
	class P6 : ProxyProvider() {
	}
	class P60 : ProxyProvider() {
	}
	class P61 : ProxyProvider() {
	}
	class P62 : ProxyProvider() {
	}
	class P63 : ProxyProvider() {
	}
	class P64 : ProxyProvider() {
	}
	class P65 : ProxyProvider() {
	}
	class P66 : ProxyProvider() {
	}
	class P67 : ProxyProvider() {
	}
	class P68 : ProxyProvider() {
	}
	class P69 : ProxyProvider() {
	}
	class P7 : ProxyProvider() {
	}
	class P70 : ProxyProvider() {
	}
	class P71 : ProxyProvider() {
	}
	class P72 : ProxyProvider() {
	}
	class P73 : ProxyProvider() {
	}
	class P74 : ProxyProvider() {
	}
	class P75 : ProxyProvider() {
	}
	class P76 : ProxyProvider() {
	}
	class P77 : ProxyProvider() {
	}
	class P78 : ProxyProvider() {
	}
	class P79 : ProxyProvider() {
	}
	class P8 : ProxyProvider() {
	}
	class P80 : ProxyProvider() {
	}
	class P81 : ProxyProvider() {
	}
	class P82 : ProxyProvider() {
	}
	class P83 : ProxyProvider() {
	}
	class P84 : ProxyProvider() {
	}
	class P85 : ProxyProvider() {
	}
	class P86 : ProxyProvider() {
	}
	class P87 : ProxyProvider() {
	}
	class P88 : ProxyProvider() {
	}
	class P89 : ProxyProvider() {
	}
	class P9 : ProxyProvider() {
	}
	class P90 : ProxyProvider() {
	}
	class P91 : ProxyProvider() {
	}
	class P92 : ProxyProvider() {
	}
	class P93 : ProxyProvider() {
	}
	class P94 : ProxyProvider() {
	}
	class P95 : ProxyProvider() {
	}
	class P96 : ProxyProvider() {
	}
	class P97 : ProxyProvider() {
	}
	class P98 : ProxyProvider() {
	}
	/**
	 * P99 is the last entry only because of string ordering. The highest number is P499, and a new
	 * variant placed after it numerically would still sort among the others by name.
	 */
	class P99 : ProxyProvider() {
	}
}
