/*
 * Holds a label text and a list of owner id strings, both with built-in defaults, and a flag that
 * defaults to true.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class ProOwnersRemote(
    var pro_text: String = "PRO",
    var owner_ids: ArrayList<String> = arrayListOf("ckhcltykpf88q0a365wsi9ojx", "cky35z9v258rm09690wnt9766", "cl7qj5bu892av0734f6of5gcu", "ckli97bku5kl40908ayq88455", "cklck4h491o480918wfi4ufd9", "cla6wj24ijy3h07020g0sy3ys", "cla6wii9zjxtf0702ch2b6t1i", "cla6vnffojbck0797xgtxe4ew", "cla6whuh7jxkl0797sxu6y0j7", "cla6wfdbljvw80797f6e1w1a6", "cla6wgn75jwmb0797f7kfko7u", "ck12ecgmr7jby09577s0wv1xm", "ckyd8kjv45y2k07690vqipl6y", "ckoamfsqy5ali0998gqowpv8s", "cklck3bg91mvo0980izqz7x8x", "ckl8vmya894rm0a15xweig8wh", "ck1b5iqygk9ve09623ubezzv5", "o42103", "ckkrmdqk0bnts09712gr19zrq", "clctkj9h87k0907282sm0e7cm"),

var _isDefault: Boolean = true
)
