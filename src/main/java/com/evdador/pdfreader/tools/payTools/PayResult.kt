package com.evdador.pdfreader.tools.payTools

/**
 * The result map of Alipay's PayTask.payV2; resultStatus "9000" means paid.
 */
class PayResult(raw: Map<String, String>) {
    val resultStatus: String = raw["resultStatus"] ?: ""
}
