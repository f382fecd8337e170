/*
 * Maps characters typed on a Latin phonetic layout to Thaana equivalents, either one char at a
 * time or across a whole sequence. The char overload holds the table, and the sequence overload
 * calls it for each character.
 */
package com.elvelor;

public class ThaanaConversions {

	/**
	 * Returns a String, so any spans on the input are dropped; a null input throws
	 * NullPointerException at toString. Every mapped key is an ASCII letter or one of , ; ? and
	 * every target is outside ASCII, so a replaced character is never mapped again.
	 */
	public static CharSequence transposePhoneticSegha(CharSequence inputStr) {
		String str = inputStr.toString();
		for (int i = 0; i < inputStr.length(); i++) {
			char current = inputStr.charAt(i);
			char transposedChar = transposePhoneticSegha(current);
			if (current != transposedChar) {
				// replace swaps every occurrence at once. For "aba", i=0 converts both 'a's, and
				// i=2 repeats the replace, which changes nothing.
				str = str.replace(current, transposedChar);
			}
		}
		return str;
	}

	// maps a Latin phonetic keyboard character to its Thaana counterpart
	public static char transposePhoneticSegha(char ch) {
		switch(ch){
			case 'A':
				ch = '\u07a7';
				break;
			case 'a':
				ch = '\u07a6';
				break;
			case 'B':
				ch = '\u079f';
				break;
			case 'b':
				ch = '\u0784';
				break;
			case 'C':
				ch = '\u079d';
				break;
			case 'c':
				ch = '\u0797';
				break;
			case 'D':
				ch = '\u0791';
				break;
			case 'd':
				ch = '\u078b';
				break;
			case 'E':
				ch = '\u07ad';
				break;
			case 'e':
				ch = '\u07ac';
				break;
			case 'F':
				ch = '\ufdf2';
				break;
			case 'f':
				ch = '\u078a';
				break;
			case 'G':
				ch = '\u07a3';
				break;
			case 'g':
				ch = '\u078e';
				break;
			case 'H':
				ch = '\u0799';
				break;
			case 'h':
				ch = '\u0780';
				break;
			case 'I':
				ch = '\u07a9';
				break;
			case 'i':
				ch = '\u07a8';
				break;
			case 'J':
				ch = '\u079b';
				break;
			case 'j':
				ch = '\u0796';
				break;
			case 'K':
				ch = '\u079a';
				break;
			case 'k':
				ch = '\u0786';
				break;
			case 'L':
				ch = '\u0785';
				break;
			case 'l':
				ch = '\u078d';
				break;
			case 'M':
				ch = '\u079e';
				break;
			case 'm':
				ch = '\u0789';
				break;
			case 'N':
				ch = '\u078f';
				break;
			case 'n':
				ch = '\u0782';
				break;
			case 'O':
				ch = '\u07af';
				break;
			case 'o':
				ch = '\u07ae';
				break;
			case 'P':
				ch = '\u00f7';// ÷
				break;
			case 'p':
				ch = '\u0795';
				break;
			case 'Q':
				ch = '\u07a4';
				break;
			case 'q':
				ch = '\u07b0';
				break;
			case 'R':
				ch = '\u079c';
				break;
			case 'r':
				ch = '\u0783';
				break;
			case 'S':
				ch = '\u0781';
				break;
			case 's':
				ch = '\u0790';
				break;
			case 'T':
				ch = '\u0793';
				break;
			case 't':
				ch = '\u078c';
				break;
			case 'U':
				ch = '\u07ab';
				break;
			case 'u':
				ch = '\u07aa';
				break;
			case 'V':
				ch = '\u07a5';
				break;
			case 'v':
				ch = '\u0788';
				break;
			case 'W':
				ch = '\u07a2';
				break;
			case 'w':
				ch = '\u0787';
				break;
			case 'X':
				ch = '\u0798';
				break;
			case 'x':
				ch = '\u00d7'; //×
				break;
			case 'Y':
				ch = '\u07a0';
				break;
			case 'y':
				ch = '\u0794';
				break;
			case 'Z':
				ch = '\u07a1';
				break;
			case 'z':
				ch = '\u0792';
				break;
			case ',':
				ch = '\u060c';//،
				break;
			case ';':
				ch = '\u061b';//؛
				break;
			case '?':
				ch = '\u061f';//؟
				break;
			// Digits, spaces and any character not listed come back unchanged.
			default:
				break;
		}
		return ch;
	}
}
