/*
 * Empty marker class posted as an event; CompetitionDetailActivity finishes on receiving it.
 */
package com.evretra.bls.market.home.competition

class CompetitionApplyEndEvent
