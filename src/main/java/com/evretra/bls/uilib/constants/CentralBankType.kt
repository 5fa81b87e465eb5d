/*
 * Names eight central banks by integer codes 1 to 8, kept in the companion of an IntDef annotation
 * so the annotation and its constants share one name. The two lookup methods turn a code into an
 * English abbreviation or a Chinese name, and both return an empty string for any other code.
 */
package com.evretra.bls.uilib.constants

import androidx.annotation.IntDef

/**
 * 美联储、欧洲央行、英国央行、日本央行、加拿大央行、澳洲联储、新西兰联储、瑞士央行
 */
@IntDef(
    flag = true,
    value = [
        CentralBankType.FED,
        CentralBankType.BOE,
        CentralBankType.ECB,
        CentralBankType.BOJ,
        CentralBankType.BOC,
        CentralBankType.RBA,
        CentralBankType.RBNZ,
        CentralBankType.SNB
    ]
)
/**
 * The annotation may be placed only on parameters, classes and fields, and with source retention
 * it is checked by lint but gone at runtime.
 */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.CLASS, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
annotation class CentralBankType {
    companion object {
        /**
         * 美联储
         */
        const val FED = 1

        /**
         * 欧洲央行
         */
        const val ECB = 2

        /**
         * 英国央行
         */
        const val BOE = 3

        /**
         * 日本央行
         */
        const val BOJ = 4

        /**
         * 加拿大央行
         */
        const val BOC = 5

        /**
         * 澳洲联储
         */
        const val RBA = 6

        /**
         * 新西兰联储
         */
        const val RBNZ = 7

        /**
         * 瑞士央行
         */
        const val SNB = 8

        /**
         * Lookup goes by numeric value, not by the order of the list above: nameOf(3) gives "BOE"
         * because BOE is 3, while 0 or 9 fall to the else branch.
         */
        fun nameOf(bank: Int): String {
            return when (bank) {
                FED -> "FED"
                ECB -> "ECB"
                BOE -> "BOE"
                BOJ -> "BOJ"
                BOC -> "BOC"
                RBA -> "RBA"
                RBNZ -> "RBNZ"
                SNB -> "SNB"
                else -> ""
            }
        }

        /**
         * Uses the same code-to-bank mapping as nameOf, so a new bank needs a branch in both
         * methods to keep them in step.
         */
        fun chineseNameOf(bank: Int): String {
            return when (bank) {
                FED -> "美联储"
                ECB -> "欧洲央行"
                BOE -> "英国央行"
                BOJ -> "日本央行"
                BOC -> "加拿大央行"
                RBA -> "澳洲联储"
                RBNZ -> "新西兰联储"
                SNB -> "瑞士央行"
                else -> ""
            }
        }
    }
}
