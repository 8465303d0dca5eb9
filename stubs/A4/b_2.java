// Stand-in for a pigeon task listener: hands the task's result, or its failure, to the callback.
package A4;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class b_2 implements OnCompleteListener<Object> {
    private final h result;

    public b_2(h result, int kind) { this.result = result; }

    @Override
    public void onComplete(Task<Object> task) {
        result.a(task.isSuccessful() ? task.getResult() : u4.f_2.j(task.getException()));
    }
}
