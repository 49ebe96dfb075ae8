/*
 * Five composable functions that pass a composer and change bits through each call. Each function
 * opens with composer.o and a fixed key, and each ends by storing a restart callback in scope.d
 * when composer.W() returns a scope. All but SurveyScreen fold composer.H or composer.k results
 * into a dirty value. They then either emit their content or call composer.v(). SubmitSection and
 * TitleSection set up a node through composer.p(), composer.t or composer.A and a series of
 * N3.d_2.F calls, with optional title text above an a0_2.a button or a Y0_2.a element.
 */
package app.survey

import A0.F_2

import C0.q_2

import D.P_2

import N.E_2
import N.U_2
import N.Y0_2
import N.a0_2
import N.v1_2

import Q.r_2

import Z0.z_2

import com.ixvadex.abc.features.survey.CancelSurveyAction

fun ActionButton(text: String, onClick: () -> Unit, composer: Q.i_2, changed: Int) {
    // The composer returned by composer.o(901619238) shadows the parameter, so every later call,
    // including the composer.W() lookup, goes through it.
    val composer = composer.o(901619238)
    // Bits 0xe describe text. When the caller left them zero, composer.H(text) adds 4 if true or 2
    // if false; otherwise the caller's bits are kept as given.
    var dirty = if ((changed and 0xe) == 0) {
        (if (composer.H(text)) 4 else 2) or changed
    } else {
        changed
    }
    // Bits 0x70 describe onClick the same way, adding 32 or 16 from composer.k.
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composer.k(onClick)) 32 else 16
    }
    // Worked case: changed 0 with both checks false gives 2 or 16 = 18, and 18 and 0x5b is 18, so
    // only then does composer.q() decide. Changed 0 with both checks true gives 36, which masks to
    // 0 and always emits.
    if ((dirty and 0x5b) != 18 || !composer.q()) {
        val shape = z_2(5)
        // The last argument shifts onClick's bits down into 0xe and adds fixed bits: with dirty
        // 36, 36 shr 3 = 4, giving 0x30036034.
        E_2.a(
            onClick, Y.b_2.b(-194378018, N.d_2(onClick, 1), composer),
            null,
            null,
            SurveyComposables.dialogContent,
            Y.b_2.b(-1363921318, N.e_2(2, text), composer),
            null,
            0L,
            0L,
            shape,
            composer,
            dirty shr 3 and 0xe or 0x30036030,
        )
    } else {
        composer.v()
    }
    // The G.z_2 callback receives the caller's original changed value, not dirty, along with text
    // and onClick.
    val scope = composer.W()
    if (scope != null) {
        scope.d = G.z_2(changed, text, onClick)
    }
}

fun SurveyScreen(
    viewModel: TakeSurveyViewModel,
    cancelSurveyAction: CancelSurveyAction,
    composer: Q.i_2,
    changed: Int,
) {
    val composer = composer.o(-585715278)
    // No dirty value is computed here, so this always emits. The page content for viewModel and
    // cancelSurveyAction is wrapped by Y.b_2.b under key 519700358 and passed with flags 3072.
    o4.v_2.d(
        null,
        null,
        null,
        Y.b_2.b(519700358, TakeSurveyPageContent(viewModel, cancelSurveyAction), composer),
        composer,
        3072,
    )
    // The restart hands r_2.c the caller's changed with bit 1 set, not bits computed in this call.
    val scope = composer.W()
    if (scope != null) {
        // Restarts the screen with the same arguments on recomposition
        scope.d = { restartComposer: Q.i_2, _: Int ->
            SurveyScreen(viewModel, cancelSurveyAction, restartComposer, r_2.c(changed or 1))
        }
    }
}

/**
 * defaultFlags marks omitted arguments: bit 2 for subtitle and bit 8 for modifier. Those slots are
 * filled in below, and their dirty bits are set without comparing the passed values.
 */
fun SubmitSection(title: String, subtitle: String, onClick: () -> Unit, modifier: d0.f_2, composer: Q.i_2, changed: Int, defaultFlags: Int) {
    var subtitle: String = subtitle
    var modifier: d0.f_2 = modifier
    val composer = composer.o(1857943007)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composer.H(title)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        // A defaulted subtitle always counts as 16, since composer.H is not called when bit 2 of
        // defaultFlags is set.
        dirty = dirty or if ((defaultFlags and 2) == 0 && composer.H(subtitle)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (composer.k(onClick)) 256 else 128
    }
    val modifierDefault = defaultFlags and 8
    if (modifierDefault != 0) {
        // 0xc00 marks a defaulted modifier in the modifier bits 0x1c00.
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (composer.H(modifier)) 2048 else 1024
    }
    // Worked case: all four checks false give 2 + 16 + 128 + 1024 = 1170. A defaulted modifier
    // gives 2 + 16 + 128 + 3072 = 3218, which still masks with 0x16db to 1170, so composer.q()
    // alone then decides on composer.v().
    if ((dirty and 0x16db) == 1170 && composer.q()) {
        composer.v()
    } else {
        composer.s0()
        val factory = d0.f_2.a_2.a
        // With bit 1 of changed set and composer.d0() false, the passed values are kept and only
        // the subtitle bits are cleared. Otherwise, defaulted slots are filled: subtitle from
        // q_2.o with a resource id, and modifier from factory.
        if ((changed and 1) != 0 && !composer.d0()) {
            composer.v()
            if ((defaultFlags and 2) != 0) {
                dirty = dirty and 0x70.inv()
            }
        } else {
            if ((defaultFlags and 2) != 0) {
                subtitle = q_2.o(2131952319, composer)
                dirty = dirty and 0x70.inv()
            }
            if (modifierDefault != 0) {
                modifier = factory
            }
        }
        composer.T()
        val titleState = M8.l_2.x(title, composer)
        val alignment = d0.a_2.a_3.m
        val arrangement = D.a_2.a
        val measurePolicy = D.m_2.a(alignment, composer, 48)
        val compositeKeyHash = composer.P
        val localMap = composer.O()
        val materializedModifier = d0.e_2.c(composer, modifier)
        val constructor = C0.g_2.a_2.b_5
        // N3.d_2.D() is called first whenever composer.a is not a Q.d_2.
        if (composer.a !is Q.d_2) {
            N3.d_2.D()
        }
        composer.p()
        // composer.O selects composer.t(constructor) or composer.A(); the same flag also forces
        // the key hash write below.
        if (composer.O) {
            composer.t(constructor)
        } else {
            composer.A()
        }
        // Values are set in a fixed order: measure policy, local map, key hash, then the
        // materialized modifier.
        N3.d_2.F(composer, measurePolicy, C0.g_2.a_2.e)
        N3.d_2.F(composer, localMap, C0.g_2.a_2.d_4)
        val setCompositeKeyHash = C0.g_2.a_2.f
        // The key hash is written when composer.O is true or composer.f() differs from composer.P
        // read above.
        if (composer.O || composer.f() != compositeKeyHash) {
            F_2.n(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        N3.d_2.F(composer, materializedModifier, C0.g_2.a_2.c_4)
        val value = titleState.value
        // composer.S(false) follows the null check, so it runs whether or not a title is shown.
        composer.I(2103124099)
        if (value != null) {
            // These flags move the modifier bits 0x1c00 down to 0x70: a modifier reported as 2048
            // gives 2048 shr 6 = 32, so 0xc20.
            v1_2.b(
                value, modifier, 0L, o4.l_2.Q(14), null, null, null, 0L,
                null, U0.g_2(3), 0L, 0, false, 0, 0, null, null, composer,
                dirty shr 6 and 0x70 or 0xc00, 0, 130548
            )
            P_2.i(composer, androidx.compose.foundation.layout.g_2.b(factory, 4f))
        }
        composer.S(false)
        val contentPadding = U_2.a
        // The flags shift onClick's 0x380 bits into 0xe: onClick reported as 256 gives 4, so
        // 0x30000004. The label is ButtonLabelLambda(subtitle) under key 1301168441.
        a0_2.a(
            onClick, null, false, null, null, null,
            U_2.a(k0.v_2.d, G0.b_2.a(2131034210, composer), composer, 6, 12),
            null,
            Y.b_2.b(1301168441, ButtonLabelLambda(subtitle), composer),
            composer, dirty shr 6 and 0xe or 0x30000000, 382
        )
        composer.S(true)
    }
    val scope = composer.W()
    if (scope != null) {
        // The restart callback gets subtitle and modifier after defaulting, with the original
        // changed and defaultFlags.
        scope.d = SubmitSectionLambda(title, subtitle, onClick, modifier, changed, defaultFlags)
    }
}

internal fun SurveyText(text: String, modifier: d0.f_2, composer: Q.i_2, changed: Int, defaultFlags: Int) {
    var modifier: d0.f_2 = modifier
    val composer = composer.o(-1122651703)
    var flags = if ((changed and 0xe) == 0) {
        (if (composer.H(text)) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = defaultFlags and 2
    // A defaulted modifier sets 0x30 directly; otherwise composer.H(modifier) adds 32 or 16 when
    // bits 0x70 were left zero.
    if (modifierDefault != 0) {
        flags = flags or 0x30
    } else if ((changed and 0x70) == 0) {
        flags = flags or if (composer.H(modifier)) 32 else 16
    }
    // There is no composer.s0() step here: the modifier default is applied only inside the
    // emitting branch, and flags and 0x70 or 0xc00 pass the modifier bits straight to v1_2.b.
    if ((flags and 0x5b) != 18 || !composer.q()) {
        if (modifierDefault != 0) {
            modifier = d0.f_2.a_2.a
        }
        v1_2.b(
            M8.l_2.x(text, composer).value, modifier, 0L, o4.l_2.Q(14), null, null, null, 0L,
            null, U0.g_2(3), 0L, 0, false, 0, 0, null, null, composer,
            flags and 0x70 or 0xc00, 0, 130548
        )
    } else {
        composer.v()
    }
    val scope = composer.W()
    if (scope != null) {
        // The lambda captures the var modifier, so it sees any default already assigned.
        scope.d = { restartComposer: Q.i_2, _: Int ->
            SurveyText(text, modifier, restartComposer, r_2.c(changed or 1), defaultFlags)
        }
    }
}

fun TitleSection(text: String, modifier: d0.f_2, composer: Q.i_2, changed: Int, defaultFlags: Int) {
    var modifier: d0.f_2 = modifier
    val composer = composer.o(-190966275)
    // composer.H is never called for text: with bits 0xe zero, they become 2 whatever the text is.
    var dirty = if ((changed and 0xe) == 0) changed or 2 else changed
    val modifierDefault = defaultFlags and 2
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (composer.H(modifier)) 32 else 16
    }
    val title: String
    // Worked case: changed 0 with a defaulted modifier gives 2 or 0x30 = 50, and 50 and 0x5b is
    // 18, so composer.q() alone decides whether to skip.
    if ((dirty and 0x5b) == 18 && composer.q()) {
        composer.v()
        // Only on this path do title and the restart callback use the passed text.
        title = text
    } else {
        composer.s0()
        val factory = d0.f_2.a_2.a
        val flags: Int
        if ((changed and 1) != 0 && !composer.d0()) {
            composer.v()
            // flags drops the text bits, so only the modifier bits 0x70 reach v1_2.b.
            flags = dirty and 0xe.inv()
            title = text
        } else {
            // Outside of skipping, the title is always read from the string resource
            title = q_2.o(2131952030, composer)
            flags = dirty and 0xe.inv()
            if (modifierDefault != 0) {
                modifier = factory
            }
        }
        composer.T()
        val titleState = M8.l_2.x(title, composer)
        val alignment = d0.a_2.a_3.m
        val arrangement = D.a_2.a
        val measurePolicy = D.m_2.a(alignment, composer, 48)
        val compositeKeyHash = composer.P
        val localMap = composer.O()
        val materializedModifier = d0.e_2.c(composer, modifier)
        val constructor = C0.g_2.a_2.b_5
        if (composer.a !is Q.d_2) {
            N3.d_2.D()
        }
        composer.p()
        if (composer.O) {
            composer.t(constructor)
        } else {
            composer.A()
        }
        N3.d_2.F(composer, measurePolicy, C0.g_2.a_2.e)
        N3.d_2.F(composer, localMap, C0.g_2.a_2.d_4)
        val setCompositeKeyHash = C0.g_2.a_2.f
        if (composer.O || composer.f() != compositeKeyHash) {
            F_2.n(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        N3.d_2.F(composer, materializedModifier, C0.g_2.a_2.c_4)
        val value = titleState.value
        composer.I(893062328)
        if (value != null) {
            v1_2.b(
                value, modifier, 0L, o4.l_2.Q(14), null, null, null, 0L,
                null, U0.g_2(3), 0L, 0, false, 0, 0, null, null, composer,
                flags and 0x70 or 0xc00, 0, 130548
            )
            P_2.i(composer, androidx.compose.foundation.layout.g_2.b(factory, 4f))
        }
        composer.S(false)
        // After the optional title comes a Y0_2.a call with zero and null arguments, where
        // SubmitSection has its button.
        Y0_2.a(null, 0L, 0.0f, 0L, 0, composer, 0)
        composer.S(true)
    }
    val scope = composer.W()
    if (scope != null) {
        // On every emitting path, title is the resource string, so restarts receive it rather than
        // the original text.
        scope.d = TitleSectionLambda(title, modifier, changed, defaultFlags)
    }
}
