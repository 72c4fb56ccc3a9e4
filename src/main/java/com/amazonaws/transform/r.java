package com.amazonaws.transform;

final class r {
	public r(f context, String code, int status, String message) { }
}
