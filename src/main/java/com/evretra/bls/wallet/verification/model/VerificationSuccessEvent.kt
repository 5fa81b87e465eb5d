package com.evretra.bls.wallet.verification.model

/**
 * 安全验证成功event
 */
class VerificationSuccessEvent()
