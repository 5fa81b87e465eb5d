/*
 * Carries no data; posting it makes the settings presenter reread the email.
 */
package com.evretra.bls.mine.mineset.entity;

public class  MineEmailChangeEvent {

}
