/*
 * Class with no members; instances carry no data, only their type.
 */
package com.evretra.bls.market.home.competition

class ChangeTabRuleEvent
