package app.api;

import androidx.lifecycle.ViewModel;

// 没有任何参数，没有任何回传的ViewModel
public final class EmptyViewModel extends ViewModel {}
