// Stand-in for the data-binding runtime androidx.databinding (not served by any registry here).
package androidx.databinding;

public interface DataBindingComponent {
}
